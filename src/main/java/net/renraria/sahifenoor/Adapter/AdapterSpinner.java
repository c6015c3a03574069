/*
 * Supplies spinner rows from a list of strings, each shown as one title in a font loaded from the
 * assets. getView builds the closed spinner's view and getDropDownView builds each entry of the
 * opened list; both run the same code, with the same layout resource, font and text, so the two
 * states look alike. Each one reuses an offered row through its ViewHolder tag or inflates a new
 * one and loads the font, and logs and swallows any exception.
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

public class AdapterSpinner extends ArrayAdapter<String> {
    private int row;
    private ArrayList<String> items;
    private Activity context;
    /**
     * Shared by getView and getDropDownView; whichever of them inflates a row last sets the font
     * used for recycled rows.
     */
    Typeface typeface;

    public AdapterSpinner(Activity act, int rowResId, ArrayList<String> items) {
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
            // The font is only loaded when a row is inflated, not on reuse.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(this.row, null);
                holder = new ViewHolder();
                // load the custom font from the assets directory
                typeface = Typeface.createFromAsset(context.getAssets(),"fonts/BNazanin.ttf");
                row.setTag(holder);
            }else {
                holder = (ViewHolder) row.getTag();
            }
            holder.txt_title = (TextView) row.findViewById(R.id.txt_title);
            holder.txt_title.setTypeface(typeface);
            // The text is the string at position in items; position must be a valid index.
            holder.txt_title.setText(items.get(position));
        } catch (Exception ex) {
            logError.getInstance().LogError(ex);
        }
        return row;
    }
    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        try {
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(this.row, null);
                holder = new ViewHolder();
                // load the custom font from the assets directory
                typeface = Typeface.createFromAsset(context.getAssets(),"fonts/BNazanin.ttf");
                row.setTag(holder);
            }else {
                holder = (ViewHolder) row.getTag();
            }
            // Looked up on every call, so a recycled row's holder is refreshed.
            holder.txt_title = (TextView) row.findViewById(R.id.txt_title);
            holder.txt_title.setTypeface(typeface);
            holder.txt_title.setText(items.get(position));
        } catch (Exception ex) {
            // Errors are logged only; the caller still receives the row, which can be null if
            // inflation failed.
            logError.getInstance().LogError(ex);
        }
        return row;
    }

    public class ViewHolder {
        public TextView txt_title;
    }

}
