// Stand-in for the about screen of the maker's about library, which is not served: a plain screen
// that shows the product id and version code it was opened with.
package net.pritevo.aboutapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.renraria.sahifenoor.R;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getString(R.string.product_id) + ": " + getIntent().getStringExtra(getString(R.string.product_id)) + "\n"
                + getString(R.string.version_code) + ": " + getIntent().getStringExtra(getString(R.string.version_code)));
        setContentView(view);
    }
}
