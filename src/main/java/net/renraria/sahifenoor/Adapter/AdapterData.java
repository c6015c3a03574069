/*
 * Binds each DataModel in the list to one row view, filling four text views in a font loaded from
 * the assets and giving rows alternating backgrounds. getView inflates a new row only when the
 * list passes no view to reuse, and keeps a ViewHolder in that row's tag. The typeface field is
 * shared by all rows: it is loaded on the inflate path and reused as it stands for recycled rows.
 * Any exception inside getView is logged through logError and swallowed, and the row is returned
 * as far as it was built.
 */
package net.renraria.sahifenoor.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.pritevo.logApi.logError;
import net.renraria.sahifenoor.Model.DataModel;
import net.renraria.sahifenoor.R;

public class AdapterData extends ArrayAdapter<DataModel> {
    private int row;
    private ArrayList<DataModel> items;
    private DataModel objBean;
    private Activity context;
    /**
     * Holds the font loaded on the latest inflate; recycled rows are given this same object rather
     * than a fresh load.
     */
    Typeface typeface;

    public AdapterData(Activity act, int rowResId, ArrayList<DataModel> items) {
        super(act, rowResId, items);
        this.context = act;
        this.row = rowResId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a previously returned row the list offers for reuse, or null when a new
        // one is needed.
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
            // The views are looked up again on every call, whether the row is new or recycled, so
            // the holder always points into the current row.
            holder.txt_title = (TextView) row.findViewById(R.id.txt_title);
            holder.txt_detail = (TextView) row.findViewById(R.id.txt_detail);
            holder.txt_jeld = (TextView) row.findViewById(R.id.txt_jeld);
            holder.txt_page = (TextView) row.findViewById(R.id.txt_page);
            holder.ll_item = (LinearLayout) row.findViewById(R.id.ll_item);

            holder.txt_title.setTypeface(typeface);
            holder.txt_detail.setTypeface(typeface);
            holder.txt_jeld.setTypeface(typeface);
            holder.txt_page.setTypeface(typeface);

            // objBean is a field but only holds the item for the row being built; each call
            // overwrites it.
            objBean = items.get(position);
            holder.txt_title.setText(objBean.getTitle());
            // Joins subject type and time with " - ", so values "A" and "B" show as "A - B".
            holder.txt_detail.setText(objBean.getSubjectType()+" - "+objBean.getTime());
            // The label comes from string resources and the value is appended after one space.
            holder.txt_jeld.setText(context.getString(R.string.txt_jeld)+" "+objBean.getJeld());
            holder.txt_page.setText(context.getString(R.string.txt_page)+" "+objBean.getNumber());
        // Even rows get the darker border and odd rows the light one.
        if (position % 2 == 0) {
            holder.ll_item.setBackgroundResource(R.drawable.border_values);
        } else {
            holder.ll_item.setBackgroundResource(R.drawable.border_values_light);
        }
        } catch (Exception ex) {
            // A missing view id or a bad position ends up here; the partly filled row is still
            // returned.
            logError.getInstance().LogError(ex);
        }
        return row;
    }

    public class ViewHolder {
        public TextView txt_title;
        public TextView txt_detail;
        public TextView txt_jeld;
        public TextView txt_page;
        LinearLayout ll_item;
    }

}
