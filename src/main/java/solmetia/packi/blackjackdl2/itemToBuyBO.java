/*
 * A plain record of one purchasable item, holding images, numeric keys, a price and text.
 */
package solmetia.packi.blackjackdl2;

import android.graphics.Bitmap;

public class itemToBuyBO {
	/**
	 * Numbers start at -1, strings empty and bitmaps null.
	 */
	itemToBuyBO(){
		SmallPicture = null;
		Picture = null;
		ProductKey = -1;
		Level = -1;
		Price =-1;
		Type =-1;
		id = "";
		Description = "";
		FullInfo = "";
		
	}
	public Bitmap SmallPicture;
	public Bitmap Picture;
	
	public int ProductKey;
	public int Level;
	public int Price;
	public int Type;
	public String id;
	public String Description;
	public String FullInfo;
	
	
}
