/*
 * Builds the side menu page: a list of four string resources shown through AdapterMenu, and a
 * title label in the app font. A tap is handled by list position and opens the search, help, about
 * or comment screen. Help opens only when NetworkUtils reports a connection; otherwise a long
 * toast shows the no-network message.
 */
package net.renraria.sahifenoor.Fragmnet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.pritevo.aboutapi.AboutActivity;
import net.pritevo.commentapi.CommentActivity;
import net.pritevo.commentapi.NetworkUtils;
import net.pritevo.logApi.logError;
import net.renraria.sahifenoor.Activity.HelpActivity;
import net.renraria.sahifenoor.Activity.SearchActivity;
import net.renraria.sahifenoor.Adapter.AdapterMenu;
import net.renraria.sahifenoor.Custom.MyToast;
import net.renraria.sahifenoor.R;

public class MenuFragment extends Fragment{
	
	ListView lst_menu;
	TextView txt_title;
	AdapterMenu adapter_menu;
	ArrayList<String> itemList;
	
	public static Fragment newInstance(Context context) {
		return new MenuFragment();
	}	
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_menu, container, false);
		try
		{
			
			//Views Assignment
			lst_menu = (ListView)rootView.findViewById(R.id.lst_menu);
			txt_title = (TextView)rootView.findViewById(R.id.txt_title);
			
			// The order of these four adds fixes the switch below: position 0 is menu item 1, 1 is
			// item 3, 2 is item 4 and 3 is item 5.
			itemList = new ArrayList<String>();
			itemList.add(getString(R.string.txt_item_menu_1));
			itemList.add(getString(R.string.txt_item_menu_3));
			itemList.add(getString(R.string.txt_item_menu_4));
			itemList.add(getString(R.string.txt_item_menu_5));
			
			adapter_menu = new AdapterMenu(getActivity(), R.layout.item_menu, itemList);
			lst_menu.setAdapter(adapter_menu);
	
			//font Apply
			Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Samra_MRT.ttf");
			txt_title.setTypeface(typeface);

			lst_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Positions outside 0 to 3 fall through to default and do nothing.
					switch (position) {
					case 0:{
						
						Intent intent = new Intent(getActivity(),SearchActivity.class);			
						startActivity(intent);
						
						break;
					}
					case 1:{
						
						//Help							
						if(NetworkUtils.isNetworkAvailable(getActivity()))
						{								
							Intent intent = new Intent(getActivity(), HelpActivity.class);
							startActivity(intent);
						}
						else
							MyToast.makeText_2(getActivity(), getString(R.string.rpt_not_net), Toast.LENGTH_LONG).show();
						break;
					}
					case 2:
						
						try {
							
							//About
							
							Intent aboutInt = new Intent(getActivity(), AboutActivity.class);
							// The About screen gets the product id as the string "76" and the
							// app's versionCode converted to text by string concatenation.
							// getPackageInfo can throw NameNotFoundException; in that case the
							// stack trace is printed and no screen opens.
							aboutInt.putExtra(getString(R.string.product_id), "76");
							aboutInt.putExtra(getString(R.string.version_code), 
									getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(),0).versionCode+"");
							
							startActivity(aboutInt);
						
						} catch (PackageManager.NameNotFoundException e) {

							e.printStackTrace();
						}					
						
						break;
					case 3:{
						
						//Comment
						getActivity().finish();
						// The host activity is told to finish before the comment screen is
						// started, and here the product id is passed as an int rather than a
						// string.
						Intent intent = new Intent(getActivity(), CommentActivity.class);
						intent.putExtra(getString(R.string.product_id),76);
						startActivity(intent);
						break;
					}
						
					
					default:
						break;
					}
					
				}
			});
			
			
			
		} catch (Exception ex) {
    		
    		logError.getInstance().LogError(ex);
    	}
        
        
        return rootView;
    }
}
