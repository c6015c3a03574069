// Stand-in for the comment screen of the maker's comment library, which is not served: a plain
// screen that shows the product id it was opened with.
package net.pritevo.commentapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CommentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getString(R.string.product_id) + ": " + getIntent().getIntExtra(getString(R.string.product_id), 0));
        setContentView(view);
    }
}
