/*
 * A plain data holder for one room: a tunnel id, current and maximum player counts, a list of
 * string parameters, and public bet limits and buy-in that RoomsActivity fills in directly.
 */
package solmetia.packi.blackjackdl2;

import java.util.ArrayList;
import java.util.List;

public class RoomBO{
    /**
     * Unset ids and counts are marked with -1, the parameter list starts empty and the bet fields
     * start at 0.
     */
    public  RoomBO(){    
      _tunnelID=-1;
      _currentPlayers=-1;
      _maxPlayers=-1;
      _parameters=new ArrayList<String>();
      minimalBet=0;
      maximalBet=0;
      buyIn=0;
    }
    /**
     * Stores the given list itself rather than a copy; the bet fields stay at Java's default of 0.
     */
    public  RoomBO( long tunnelID,int cPlayers,int maxPlayers, List<String> parameters){
      _tunnelID=tunnelID;
      _currentPlayers=cPlayers;
      _maxPlayers=maxPlayers;
      _parameters=parameters;
    }
	public long getTunnelID() {
        return _tunnelID;
    }
    public void setTunnelID(long TunnelID) {
        this._tunnelID = TunnelID;
    }
    public int getCurrentPlayers() {
        return _currentPlayers;
    }
    public void setCurrentPlayers(int CurrentPlayers) {
        this._currentPlayers = CurrentPlayers;
    }
    public int getMaxPlayers() {
        return _maxPlayers;
    }
    public void setMaxPlayers(int MaxPlayers) {
        this._maxPlayers = MaxPlayers;
    }
    public List<String> getParameters() {
        return _parameters;
    }
    public void setParameters(List<String> Parameters) {
        this._parameters = Parameters;
    }
    private long _tunnelID;
    private int _currentPlayers;
    private int _maxPlayers;
    private List<String> _parameters;
    public int minimalBet;
    public int maximalBet;
    public int buyIn;
    /**
     * The result is negative when l1 has fewer current players, zero when equal and positive when
     * more; for example 3 and 5 give -2.
     */
    public int compare(RoomBO l1,RoomBO l2){    
      return l1.getCurrentPlayers() - l2.getCurrentPlayers();    
  }    
    
    
};
