/*
 * Checks the side menu items by list position: 1 opens help, 2 the about screen and 3 the comment
 * screen. Offline, the help item shows a toast instead. Each test starts a fresh launcher through
 * MainScreenTest.clickMenu and reads the next started intent from the shadow activity.
 */
package net.renraria.sahifenoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import net.pritevo.aboutapi.AboutActivity;
import net.pritevo.commentapi.CommentActivity;
import net.renraria.sahifenoor.Activity.HelpActivity;
import net.renraria.sahifenoor.Activity.MainSahifeNoorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Fails unless the next started activity is exactly the given class. The intent is taken off
     * the shadow's queue, so a second call sees the next one.
     */
    static Intent opened(MainSahifeNoorActivity main, Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void helpLoadsTheHelpPage() {
        Intent intent = opened(MainScreenTest.clickMenu(1), HelpActivity.class);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        WebView web = (WebView) help.findViewById(R.id.web_content);
        // The WebView shadow only records the last loaded URL. The help page is not fetched here.
        assertEquals(help.getString(R.string.url_help_link), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void helpWithoutNetworkShowsTheToast() {
        MainScreenTest.networkDown();
        MainSahifeNoorActivity main = MainScreenTest.clickMenu(1);
        // Null means the tap started no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        // It must be the custom toast, with the no-network message in tvMessage, as MyToast builds
        // it.
        assertTrue(ShadowToast.showedCustomToast(main.getString(R.string.rpt_not_net), R.id.tvMessage));
    }

    @Test
    public void aboutOpensWithProductIdAndVersionCode() {
        MainSahifeNoorActivity main = MainScreenTest.clickMenu(2);
        Intent intent = opened(main, AboutActivity.class);
        // The product id and version code travel as string extras keyed by those resource strings.
        // The comment screen below instead expects the product id as an int extra.
        assertEquals("76", intent.getStringExtra(main.getString(R.string.product_id)));
        assertEquals("1", intent.getStringExtra(main.getString(R.string.version_code)));
    }

    @Test
    public void commentFinishesTheMainScreenAndOpensWithProductId() {
        MainSahifeNoorActivity main = MainScreenTest.clickMenu(3);
        // The comment item finishes the launcher at the same time as it opens the comment screen.
        assertTrue(main.isFinishing());
        Intent intent = opened(main, CommentActivity.class);
        assertEquals(76, intent.getIntExtra(main.getString(R.string.product_id), 0));
    }
}
