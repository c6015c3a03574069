/*
 * Sets up a two-page ViewPager whose adapter builds the home fragment at position 0 and the menu
 * fragment otherwise. The pager is kept in a static field, so it points to the pager of whichever
 * instance ran onCreate last.
 */
package net.renraria.sahifenoor.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import net.renraria.sahifenoor.Fragmnet.MainSahifeNoorFragment;
import net.renraria.sahifenoor.Fragmnet.MenuFragment;
import net.renraria.sahifenoor.R;

/**
 * Launcher screen: page 0 is the home page with the category tiles, page 1 the side menu. The
 * pager is static so that the home page's menu icon can flip it.
 */
public class MainSahifeNoorActivity extends FragmentActivity {
	/**
	 * Stays null until the first onCreate. The tests read it directly to check which page is
	 * current.
	 */
	public static ViewPager _viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_sahife_noor);
		_viewPager = (ViewPager) findViewById(R.id.viewpager_main);
		_viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// With getCount at 2, only positions 0 and 1 arrive here. Any position other than
				// 0 yields the menu.
				if (position == 0)
					return MainSahifeNoorFragment.newInstance(MainSahifeNoorActivity.this);
				return MenuFragment.newInstance(MainSahifeNoorActivity.this);
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}
}
