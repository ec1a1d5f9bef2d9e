/*
 * Hosts a MyCustomDialog that asks for a name; the listener saves it through
 * Singletone.updateUserName and closes the activity only if that call did not throw.
 */
package solmetia.packi.blackjackdl2;

import android.app.Activity;
import android.os.Bundle;

public class EnterNameDialogActivity extends Activity {
	
	Singletone s = Singletone.getClientInstance();
	

	private class OnReadyListener implements MyCustomDialog.ReadyListener {

		@Override
		public void ready(String name) {

			boolean didItWork = true;

			try  {
				s.updateUserName(name);
			} catch (Exception e) {
				didItWork = false;
			} finally {
				
				if (didItWork){					
					finish();
					
					}
				}
		}
	}

	/* Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyCustomDialog myDialog = new MyCustomDialog(this, "", new OnReadyListener());
		myDialog.show();
		}
	
	/**
	 * Finishing on pause means leaving the screen discards it rather than keeping it on the back
	 * stack.
	 */
	@Override
    protected void onPause() {    
		super.onPause();
		finish();
		}
	
	@Override
	public void onBackPressed() {
	      super.onBackPressed();
	      finish();
	       
	    }
}
