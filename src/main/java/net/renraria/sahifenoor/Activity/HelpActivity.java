/*
 * Loads the address held in the url_help_link string into a WebView. Nothing here checks the
 * network; the menu test shows that offline this screen is not started at all.
 */
package net.renraria.sahifenoor.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import net.renraria.sahifenoor.R;

/**
 * Shows the help page from the server.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		WebView web_content = (WebView) findViewById(R.id.web_content);
		web_content.loadUrl(getString(R.string.url_help_link));
	}
}
