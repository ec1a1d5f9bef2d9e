/*
 * Callback run when a game finishes, receiving the panel involved.
 */
package solmetia.packi.blackjackdl2;

public interface onGameFinishedListener {
	public void onGameFinished(Panel panelWhoseCardsIssued);
}
