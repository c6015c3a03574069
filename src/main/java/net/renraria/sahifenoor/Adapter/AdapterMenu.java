/*
 * Shows each string of its list as a single title row in a font loaded from the assets. getView
 * reuses an offered row through its ViewHolder tag, otherwise inflates the layout and loads the
 * font into the shared typeface field, and logs and swallows any exception.
 */
package net.renraria.sahifenoor.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.pritevo.logApi.logError;
import net.renraria.sahifenoor.R;

public class AdapterMenu extends ArrayAdapter<String> {
    private int row;
    private ArrayList<String> items;
    private Activity context;
    Typeface typeface;

    public AdapterMenu(Activity act, int rowResId, ArrayList<String> items) {
        super(act, rowResId, items);
        this.context = act;
        this.row = rowResId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        try {
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(this.row, null);
                holder = new ViewHolder();
                // load the custom font from the assets directory
                typeface = Typeface.createFromAsset(context.getAssets(),"fonts/Samra_MRT.ttf");
                row.setTag(holder);
            }else {
                holder = (ViewHolder) row.getTag();
            }
            // Looked up on every call, so the holder always refers to this row's title.
            holder.txt_title = (TextView) row.findViewById(R.id.txt_title);
            holder.txt_title.setTypeface(typeface);
            // position indexes straight into items, so it must be below items.size().
            holder.txt_title.setText(items.get(position));
        } catch (Exception ex) {
            logError.getInstance().LogError(ex);
        }
        return row;
    }

    public class ViewHolder {
        public TextView txt_title;
    }

}
