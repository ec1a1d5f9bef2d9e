/*
 * Orders rooms by current player count, descending: 8 players sort before 3.
 */
package solmetia.packi.blackjackdl2;

import java.util.Comparator;

class LobbyCurrentPlayersComparator implements Comparator<RoomBO> {
	@Override
	public int compare(RoomBO l1, RoomBO l2) {

		return l2.getCurrentPlayers() - l1.getCurrentPlayers();
	}
	

}
