/*
 * Collects a recipient, subject and message from three text fields and, when Send is clicked,
 * packs them into one send intent that the system chooser offers to the installed mail apps. The
 * fields are read only at click time, so whatever is typed when the button is pressed is what gets
 * sent.
 */
package solmetia.packi.blackjackdl2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Feedback screen: hands the typed address, subject and message to the system as one e-mail.
 */
public class Email extends Activity {

	EditText editTextTo;
	EditText editTextSubject;
	EditText editTextMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email);

		editTextTo = findViewById(R.id.editTextTo);
		editTextSubject = findViewById(R.id.editTextSubject);
		editTextMessage = findViewById(R.id.editTextMessage);
		Button buttonSend = findViewById(R.id.buttonSend);

		buttonSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent email = new Intent(Intent.ACTION_SEND);
				// EXTRA_EMAIL takes an array of addresses, so the typed text becomes its single
				// element; it is not split, even if several addresses are typed.
				email.putExtra(Intent.EXTRA_EMAIL,
						new String[] { editTextTo.getText().toString() });
				email.putExtra(Intent.EXTRA_SUBJECT, editTextSubject.getText()
						.toString());
				email.putExtra(Intent.EXTRA_TEXT, editTextMessage.getText()
						.toString());
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email,
						"Choose an Email client :"));
			}
		});
	}
}
