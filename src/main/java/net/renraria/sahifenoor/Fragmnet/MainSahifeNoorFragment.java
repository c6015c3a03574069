/*
 * Builds the home page that shows five image items with titles and a menu button. onCreateView
 * inflates the layout, looks up each view and applies one font loaded from the app assets to the
 * five item labels and the title. It then wires the click listeners. Each item opens
 * TitleListActivity with a numeric typeId from 1 to 5 and the matching title string. The menu
 * button flips the host activity's shared static view pager between its first two pages.
 */
package net.renraria.sahifenoor.Fragmnet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.pritevo.logApi.logError;
import net.renraria.sahifenoor.Activity.MainSahifeNoorActivity;
import net.renraria.sahifenoor.Activity.TitleListActivity;
import net.renraria.sahifenoor.R;

public class MainSahifeNoorFragment extends Fragment{
	
			//Views Declaration
    ImageView img_menu,img_item_1,img_item_2,img_item_3,img_item_4,img_item_5;
    TextView txt_item_1,txt_item_2,txt_item_3,txt_item_4,txt_item_5,txt_title;

	/**
	 * The context argument is not read; each call returns a fresh fragment with no arguments
	 * bundle.
	 */
	public static Fragment newInstance(Context context) {
		return new MainSahifeNoorFragment();
	}	
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_main_sahife_noor, container, false);
		
        // Everything that touches views sits in one try. If a lookup returns null or the font
        // asset can't load, the exception is logged and the listeners after that point are never
        // set, but the inflated view is still returned.
        try {
        	
    				//Views Assignment
        	
    		img_menu = (ImageView)rootView.findViewById(R.id.img_menu);   
    		img_item_1 = (ImageView)rootView.findViewById(R.id.img_item_1);
    		img_item_2 = (ImageView)rootView.findViewById(R.id.img_item_2);
    		img_item_3 = (ImageView)rootView.findViewById(R.id.img_item_3);
    		img_item_4 = (ImageView)rootView.findViewById(R.id.img_item_4);
    		img_item_5 = (ImageView)rootView.findViewById(R.id.img_item_5);
    		
    		txt_item_1 = (TextView) rootView.findViewById(R.id.txt_item_1);
    		txt_item_2 = (TextView) rootView.findViewById(R.id.txt_item_2);
    		txt_item_3 = (TextView) rootView.findViewById(R.id.txt_item_3);
    		txt_item_4 = (TextView) rootView.findViewById(R.id.txt_item_4);
    		txt_item_5 = (TextView) rootView.findViewById(R.id.txt_item_5);
    		
    		txt_title = (TextView)rootView.findViewById(R.id.txt_title);
    		
    		//font Apply
    		
    		Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Samra_MRT.ttf");
    		// The single Typeface created above is reused for all six labels instead of loading
    		// the asset once per view.
    		txt_item_1.setTypeface(typeface);
    		txt_item_2.setTypeface(typeface);
    		txt_item_3.setTypeface(typeface);
    		txt_item_4.setTypeface(typeface);
    		txt_item_5.setTypeface(typeface);    

    		txt_title.setTypeface(typeface);
    		
    				//ClickListener Of Views
    		
    		img_menu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Toggles between pages 0 and 1: from page 0 it moves to 1, and from any other
					// page, such as 1 or 2, it returns to 0. This reads a static field of
					// MainSahifeNoorActivity, so it relies on that activity having set up its
					// pager first.
					if(MainSahifeNoorActivity._viewPager.getCurrentItem() == 0)
						MainSahifeNoorActivity._viewPager.setCurrentItem(1);
					else
						MainSahifeNoorActivity._viewPager.setCurrentItem(0);
				}
			});
    		
    		img_item_1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(getActivity(), TitleListActivity.class);
					// TitleListActivity receives the section through the typeId extra and the
					// header text through the title extra; the other four listeners differ only in
					// these two values.
					intent.putExtra("typeId",1);
					intent.putExtra("title", getString(R.string.txt_item_1));
					startActivity(intent);
					
				}
			});
    		
    		img_item_2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(getActivity(), TitleListActivity.class);
					intent.putExtra("typeId",2);
					intent.putExtra("title", getString(R.string.txt_item_2));
					startActivity(intent);
					
				}
			});
    		
    		img_item_3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(getActivity(), TitleListActivity.class);
					intent.putExtra("typeId",3);
					intent.putExtra("title", getString(R.string.txt_item_3));
					startActivity(intent);
					
				}
			});
    		
    		img_item_4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(getActivity(), TitleListActivity.class);
					intent.putExtra("typeId",4);
					intent.putExtra("title", getString(R.string.txt_item_4));
					startActivity(intent);
					
				}
			});
    		
    		img_item_5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(getActivity(), TitleListActivity.class);
					intent.putExtra("typeId",5);
					intent.putExtra("title", getString(R.string.txt_item_5));
					startActivity(intent);
					
				}
			});

        } catch (Exception ex) {
    		
    		logError.getInstance().LogError(ex);
    	}
        
        
        return rootView;
    }
}
