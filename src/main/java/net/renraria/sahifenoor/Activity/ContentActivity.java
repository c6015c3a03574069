/*
 * Reads a DataModel from the launching intent and fills three text views. The title gets one asset
 * font, and the details block and the body text share a second one. The details are built as label
 * and value lines whose labels come from string resources.
 */
package net.renraria.sahifenoor.Activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import net.renraria.sahifenoor.Model.DataModel;
import net.renraria.sahifenoor.R;

/**
 * Shows one text, passed as the extra "dataModel": its title, its details under their labels and
 * the text itself.
 */
public class ContentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		// The launching intent must carry a DataModel under "dataModel". Without it this is null,
		// and the first getter call below throws.
		DataModel dataModel = (DataModel) getIntent().getSerializableExtra("dataModel");

		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		TextView txt_detail = (TextView) findViewById(R.id.txt_detail);
		TextView txt_content = (TextView) findViewById(R.id.txt_content);
		txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Samra_MRT.ttf"));
		// One Typeface is loaded once and shared by the detail and content views.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/BNazanin.ttf");
		txt_detail.setTypeface(typeface);
		txt_content.setTypeface(typeface);

		txt_title.setText(dataModel.getTitle());
		// Four "label: value" lines come first, then a last line of time and dateG joined by " -
		// ". String concatenation turns a null field into the text "null".
		txt_detail.setText(getString(R.string.txt_subject) + ": " + dataModel.getSubjectType() + "\n"
				+ getString(R.string.txt_place) + ": " + dataModel.getPlace() + "\n"
				+ getString(R.string.txt_mokhatab) + ": " + dataModel.getMokhatab() + "\n"
				+ getString(R.string.txt_monasebat) + ": " + dataModel.getMonasebat() + "\n"
				+ dataModel.getTime() + " - " + dataModel.getDateG());
		txt_content.setText(dataModel.getMatn());
	}
}
