/*
 * Orders rooms ascending by their third parameter parsed as an int; non-numbers throw
 * NumberFormatException.
 */
package solmetia.packi.blackjackdl2;

import java.util.Comparator;

class LobbyBuyInComparator implements Comparator<RoomBO> {

	@Override
	public int compare(RoomBO l1, RoomBO l2) {

		return Integer
				.parseInt(l1.getParameters().get(2))
				- Integer.parseInt(l2.getParameters().get(2));
	}
}
