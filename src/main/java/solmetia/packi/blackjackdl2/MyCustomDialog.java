/*
 * Shows a name-entry dialog from the custom_dialog layout. Pressing the OK button hands the
 * EditText contents to the ReadyListener given to the constructor, then dismisses the dialog.
 */
package solmetia.packi.blackjackdl2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class MyCustomDialog extends Dialog {

	private String name;
	private ReadyListener readyListener;
	EditText etName;
	public interface ReadyListener {
		public void ready(String name);
	}

	public MyCustomDialog(Context context, String name,
			ReadyListener readyListener) {
		super(context);
		this.name = name;
		this.readyListener = readyListener;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custom_dialog);
		setTitle("Enter your Name ");

		// Views are looked up after setContentView, because before it the dialog has no layout to
		// search.
		Button buttonOK = findViewById(R.id.button01);
		buttonOK.setOnClickListener(new OKListener());

		etName = findViewById(R.id.name_box);

	}

	private class OKListener implements android.view.View.OnClickListener {

		
		@Override
		public void onClick(View v) {
			// String.valueOf turns the Editable into its text, so an empty box passes an empty
			// string; the listener runs before dismiss.
			readyListener.ready(String.valueOf(etName.getText()));
			MyCustomDialog.this.dismiss();
		}
	}
}
