/*
 * Runs the game's frame loop on its own thread: while the volatile running flag is set, each pass
 * locks the panel's canvas, advances and draws one frame under the holder's lock, and posts the
 * canvas back; setRunning(false) ends the loop after the current pass.
 */
package solmetia.packi.blackjackdl2;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

@SuppressLint("WrongCall")
class CardThread extends Thread {

	private volatile boolean _run = false;
	Singletone s = Singletone.getClientInstance();

	private Panel _panel;

	public CardThread(Panel panel) {
		_panel = panel;
	}

	public void setRunning(boolean run) {
		_run = run;
	}

    public boolean isRunning() {
        return _run;
    }

	public SurfaceHolder getSurfaceHolder() {
		return _panel.getHolder();
	}

	@Override
	public void run() {
		Canvas c;
		while (_run) {
			c = null;
			try {
				c = _panel.getHolder().lockCanvas(null);
				synchronized (_panel.getHolder()) {
					try{
						// While paused the canvas is still locked and posted, but nothing is
						// updated or drawn.
						if (!s.gamePaused)
						{
						_panel.updatePhysics();
						_panel.onDraw(c);
						}	
						}
					catch(Exception e)
					{
						Log.e("CardThread", "frame not drawn", e);
					}
				}
			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					_panel.getHolder().unlockCanvasAndPost(c);
				}
			}
		}
	}
}
