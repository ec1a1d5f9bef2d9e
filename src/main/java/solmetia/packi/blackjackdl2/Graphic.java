/*
 * Models one drawable card: a Bitmap plus a Speed and a Coordinates object, a shape string, a
 * picture name and a card number. Graphic instances sort by card number through compareTo.
 * Coordinates is an inner class that reads the enclosing card's bitmap to convert between its
 * top-left position and its centre. Its touched getters and setters therefore need a bitmap set
 * first, either by a constructor or by setBitmap.
 */
package solmetia.packi.blackjackdl2;

import android.graphics.Bitmap;

public class Graphic implements Comparable<Graphic> {
	private Bitmap _bitmap;
	private Coordinates _coordinates;
	private Speed _speed;
	/**
	 * Public and starts at -1; nothing in this class reads or changes it.
	 */
	public int cardFrom = -1;
	private String _shape;
	private String _picName;
	private int _cardNumber;

	/**
	 * Holds the bitmap, coordinates, speed and shape of a card.
	 */
	public Graphic() {
		_coordinates = new Coordinates();
		_speed = new Speed();
	}

	public Graphic(Bitmap bitmap) {
		_bitmap = bitmap;
		_coordinates = new Coordinates();
		_speed = new Speed();
	}

	/**
	 * x and y set the top-left position; Speed starts at zero on both axes.
	 */
	public Graphic(Bitmap bitmap, int Number, String shape, String picName,
			int x, int y) {
		_bitmap = bitmap;
		_coordinates = new Coordinates();
		_speed = new Speed();
		_coordinates.setX(x);
		_coordinates.setY(y);
		_picName = picName;
		_shape = shape;
		_cardNumber = Number;
	}

	public void setBitmap(Bitmap bitmap) {
		_bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return _bitmap;
	}

	public Speed getSpeed() {
		return _speed;
	}

	public Coordinates getCoordinates() {
		return _coordinates;
	}

	/**
	 * @return the _shape
	 */
	public String getShape() {
		return _shape;
	}

	/**
	 * @param _shape
	 *            the _shape to set
	 */
	public void setShape(String _shape) {
		this._shape = _shape;
	}

	public String getPicName() {
		return _picName;
	}

	public void setPicName(String picname) {
		this._picName = picname;
	}

	public int getCardNumber() {
		return _cardNumber;
	}

	public void setCardNumber(int cardnumber) {
		this._cardNumber = cardnumber;
	}

	@Override
	public int compareTo(Graphic g) {
		// Sorts ascending by card number: 3 compared with 10 returns -7, so 3 sorts first.
		return _cardNumber - g.getCardNumber();

	}

	public class Speed {
		private int _x = 0;
		private int _y = 0;

		public int getX() {
			return _x;
		}

		public void setX(int speed) {
			_x = speed;
		}

		public int getY() {
			return _y;
		}

		public void setY(int speed) {
			_y = speed;
		}

		@Override
		public String toString() {
			return "Speed: x: " + _x + " | y: " + _y;
		}
	}

	public class Coordinates {
		private int _x = 0;
		private int _y = 0;
		public int stopPointX = 0;
		public int stopPointY = 0;

		public int getX() {
			return _x;
		}

		public int getTouchedX() {
			// Centre of the bitmap: x 100 with width 60 gives 130.
			return _x + ((_bitmap.getWidth()) / 2);
		}

		public void setX(int value) {
			_x = value;
		}

		public void setTouchedX(int value) {
			// Inverse of getTouchedX, so a touch point becomes the centre: 130 with width 60 sets
			// x to 100. With odd widths, integer division loses half a pixel.
			_x = value - ((_bitmap.getWidth()) / 2);
		}

		public int getY() {
			return _y;
		}

		public int getTouchedY() {
			return _y + ((_bitmap.getHeight()) / 2);
		}

		public void setY(int value) {
			_y = value;
		}

		public void setTouchedY(int value) {
			_y = value - ((_bitmap.getHeight()) / 2);
		}

		@Override
		public String toString() {
			return "Coordinates: (" + _x + "/" + _y + ")";
		}
	}
}
