/*
 * Orders rooms ascending by their second parameter, parsed as an int: 10 before 50.
 */
package solmetia.packi.blackjackdl2;

import java.util.Comparator;

class LobbyBlindsComparator implements Comparator<RoomBO> {

	@Override
	public int compare(RoomBO l1, RoomBO l2) {

		return Integer
				.parseInt(l1.getParameters().get(1))
				- Integer.parseInt(l2.getParameters().get(1));
	}
}
