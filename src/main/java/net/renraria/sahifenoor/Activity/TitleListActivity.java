/*
 * Shows the records of one type, chosen by the `typeId` intent extra, from the local data table as
 * a list, filtered by a title search box and a year spinner. `fillFirstList` does the first
 * unfiltered load. After that, each search edit or spinner pick calls `searchFilter`, which
 * refills `dataList` and then rebuilds the year choices through `fillYearList`. Both lists are
 * owned by their adapters, so they are changed in place and followed by `notifyDataSetChanged`.
 * Tapping a row opens `ContentActivity` with the stored text. If no text is stored yet,
 * `GetContentByIdAsync` fetches it from the server, saves it to the table and then opens the same
 * screen.
 */
package net.renraria.sahifenoor.Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.pritevo.logApi.logError;
import net.renraria.sahifenoor.Adapter.AdapterData;
import net.renraria.sahifenoor.Adapter.AdapterSpinner;
import net.renraria.sahifenoor.Custom.MyToast;
import net.renraria.sahifenoor.DB.DBclass;
import net.renraria.sahifenoor.Model.DataModel;
import net.renraria.sahifenoor.Model.DataTable;
import net.renraria.sahifenoor.Network.Connection;
import net.renraria.sahifenoor.Network.NetworkAvailable;
import net.renraria.sahifenoor.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TitleListActivity extends Activity {
	TextView txt_year, txt_title, txt_count;
	Spinner spnr_year;
	AdapterSpinner adapterYear;
	ImageView img_arrow_spinner;
	/**
	 * Backing list of `adapterData`; it is cleared and refilled, never replaced, so the adapter
	 * keeps seeing it.
	 */
	ArrayList<DataModel> dataList;
	/**
	 * Backing list of `adapterYear`. Entry 0 is always the "all" label, and a selection at index 0
	 * means no year condition.
	 */
	ArrayList<String> yearList;
	EditText edt_search;
	ListView lst_data;
	AdapterData adapterData;
	/**
	 * Overwritten in `onCreate` from the extras; it is the `TYPE_ID` value every query here
	 * filters on.
	 */
	int typeId = 1;
	boolean firstLoad = true;
	/**
	 * Last spinner index the user picked, restored after each search edit.
	 */
	int spnr_year_position=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title_list);
		// `getExtras()` is null when the intent carries no extras, so callers must always supply
		// them; `getInt` yields 0 when only the key is absent.
		typeId = getIntent().getExtras().getInt("typeId");
		spnr_year_position=0;
		dataList = new ArrayList<DataModel>();
		spnr_year = (Spinner) findViewById(R.id.spnr_year);

		txt_year = (TextView) findViewById(R.id.txt_year);
		txt_count = (TextView) findViewById(R.id.txt_count);
		txt_title = (TextView) findViewById(R.id.txt_title);
		img_arrow_spinner = (ImageView) findViewById(R.id.img_arraw);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/BNazanin.ttf");
		txt_year.setTypeface(typeface);
		txt_count.setTypeface(typeface);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Samra_MRT.ttf");
		txt_title.setTypeface(typeface);

		txt_title.setText(getIntent().getExtras().getString("title"));

		edt_search = (EditText) findViewById(R.id.edt_search);
		edt_search.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Right-align the hint; typed text goes left only on old platforms
				if (s.length() == 0) {
					edt_search.setGravity(Gravity.RIGHT);
				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						edt_search.setGravity(Gravity.RIGHT);
					} else {
						edt_search.setGravity(Gravity.LEFT);
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Both lists are handed to their adapters by reference, which is why every later refill
		// mutates them rather than creating new lists.
		yearList = new ArrayList<String>();
		adapterYear = new AdapterSpinner(this,
				R.layout.item_spinner, yearList);
		adapterYear.setDropDownViewResource(R.layout.item_spinner);
		adapterYear.notifyDataSetChanged();
		spnr_year.setAdapter(adapterYear);

		lst_data = (ListView) findViewById(R.id.lst_data);
		adapterData = new AdapterData(this,
				R.layout.item_list_data, dataList);
		lst_data.setAdapter(adapterData);
		// Filled before any listener is attached, so the initial load triggers no `searchFilter`
		// call from these listeners.
		fillFirstList();
		/***************************************/
		spnr_year
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Stored so the search watcher below can put the spinner back on this
						// index.
						spnr_year_position=position;
						if (firstLoad == false)
							searchFilter();
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		/***************************************/
		edt_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The selection is reapplied first because `searchFilter` reads the spinner's
				// selected position, while `fillYearList` may have rebuilt the year list since the
				// pick.
				spnr_year.setSelection(spnr_year_position);
				searchFilter();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		/***************************************/
		lst_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Use the stored content if present, otherwise fetch it from the server
				Cursor mCursor = DBclass.getInstance().SelectByOrderBy(
						getString(R.string.tbl_data),
						DataTable.ID + "=" + dataList.get(position).getId()
								+ " and " + DataTable.MATN + "<>''",
						new String[] { DataTable.PLACE, DataTable.MOKHATAB,
								DataTable.TIME, DataTable.DATE_G,
								DataTable.MATN, DataTable.MONASEBAT },
						DataTable.ID + " Desc");
				// An ID should match at most one row, so only the first row is used.
				if (mCursor.moveToNext()) {
					dataList.get(position).setPlace(mCursor.getString(0));
					dataList.get(position).setMokhatab(mCursor.getString(1));
					dataList.get(position).setTime(mCursor.getString(2));
					dataList.get(position).setDateG(mCursor.getString(3));
					dataList.get(position).setMatn(mCursor.getString(4));
					dataList.get(position).setMonasebat(mCursor.getString(5));

					Intent mIntent = new Intent(getApplicationContext(),
							ContentActivity.class);
					mIntent.putExtra("dataModel", dataList.get(position));
					startActivity(mIntent);
				} else {
					// Only reached when the text is missing locally; without a network connection
					// a message is shown and nothing opens.
					NetworkAvailable netCheck = new NetworkAvailable(getApplicationContext());
					if (netCheck.isNetworkAvailable(true)) {
						GetContentByIdAsync gcAsync = new GetContentByIdAsync(
								getApplicationContext(), dataList.get(position));
						gcAsync.execute();
					} else {
						MyToast.makeText_2(getApplicationContext(),
								getString(R.string.rpt_not_net),
								Toast.LENGTH_LONG).show();
					}
				}
				// Closed on both branches, after the cursor's values have been copied into the
				// model.
				mCursor.close();
			}
		});

		// The arrow image is a second tap target that opens the spinner's drop-down.
		img_arrow_spinner.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				spnr_year.performClick();
			}

		});

	}

	/***************************************/
	public class GetContentByIdAsync extends AsyncTask<String, Void, Void> {
		/**
		 * `response` is written in `doInBackground` off the UI thread and read in `onPostExecute`
		 * on it. `dataModel` is the same object held in `dataList`, so the setters below also
		 * update the list entry.
		 */
		String response;
		Context context;
		DataModel dataModel;

		public GetContentByIdAsync(Context context, DataModel dataModel) {
			this.context = context;
			this.dataModel = dataModel;
		}

		synchronized protected void onPreExecute() {

		}

		/**
		 * The `urls` arguments are ignored; the endpoint comes from a string resource and the
		 * record ID from the model.
		 */
		synchronized protected Void doInBackground(String... urls) {
			Connection connection = new Connection(context);
			response = connection.getContentById(
					getString(R.string.url_get_content_by_id),
					String.valueOf(dataModel.getId()));

			return null;
		}

		protected void onProgressUpdate(Void result) {

		}

		synchronized protected void onPostExecute(Void args) {
			// Expects a JSON array whose first object holds the keys read below. Any exception in
			// the block, such as an empty array or a missing key, is logged, and no screen is
			// opened.
			JSONArray jArray;
			JSONTokener tk = new JSONTokener(response);
			try {
				jArray = new JSONArray(tk);
				JSONObject obj = jArray.getJSONObject(0);
				dataModel.setId(obj.getInt("Id"));
				dataModel.setPlace(obj.getString("Makan"));
				dataModel.setMokhatab(obj.getString("Mokhatab"));
				dataModel.setTime(obj.getString("Zaman"));
				dataModel.setDateG(obj.getString("ZamanM"));
				dataModel.setMatn(obj.getString("Matn"));
				dataModel.setMonasebat(obj.getString("Monasebat"));

				ContentValues values = new ContentValues();
				values.put(DataTable.PLACE, dataModel.getPlace());
				values.put(DataTable.MOKHATAB, dataModel.getMokhatab());
				values.put(DataTable.TIME, dataModel.getTime());
				values.put(DataTable.DATE_G, dataModel.getDateG());
				values.put(DataTable.MATN, dataModel.getMatn());
				values.put(DataTable.MONASEBAT, dataModel.getMonasebat());
				// Writing the fetched fields into the row means the next tap on this item finds
				// non-empty `MATN` and takes the local path instead of the network.
				DBclass.getInstance().Update(getString(R.string.tbl_data),
						values, DataTable.ID + "=" + dataModel.getId());

				Intent mIntent = new Intent(getApplicationContext(),
						ContentActivity.class);
				mIntent.putExtra("dataModel", dataModel);
				startActivity(mIntent);
			} catch (Exception e) {
				logError.getInstance().LogError(e);
			}

		}
	}

	/***************************************/
	private void searchFilter() {
		// Rebuilds the list for the current search text and spinner choice, then refreshes the
		// year choices to match.
		dataList.clear();
		String year = yearList.get(spnr_year.getSelectedItemPosition());
		// `fillYearList` shows a stored year of 0 as this label, so it is mapped back to 0 for the
		// query.
		if (year.equals(getString(R.string.txt_unkhown)))
			year = "0";
		// Single quotes are doubled because the text is placed inside a SQL string literal; for
		// example, `Ali's` becomes `like '%Ali''s%'`.
		String search = edt_search.getText().toString().replace("'", "''");
		Cursor mCursor;
		// Index 0 is the "all" entry, so only the title and type conditions apply.
		if (spnr_year.getSelectedItemPosition() == 0) {
			mCursor = DBclass.getInstance().SelectByOrderBy(
					getString(R.string.tbl_data),
					DataTable.TYPE_ID + "=" + typeId + " and "
							+ DataTable.TITLE + " like '%"
							+ search + "%'",
					new String[] { DataTable.ID, DataTable.TITLE,
							DataTable.TIME, DataTable.SUBJECT_TYPE,
							DataTable.JELD, DataTable.NUMBER}, DataTable.ID
							+ " Desc");
		} else {
			mCursor = DBclass.getInstance().SelectByOrderBy(
					getString(R.string.tbl_data),
					DataTable.TYPE_ID + "=" + typeId + " and "
							+ DataTable.TITLE + " like '%"
							+ search + "%' and "
							+ DataTable.YEAR + "=" + year,
					new String[] { DataTable.ID, DataTable.TITLE,
							DataTable.TIME, DataTable.SUBJECT_TYPE,
							DataTable.JELD, DataTable.NUMBER}, DataTable.ID
							+ " Desc");
		}
		while (mCursor.moveToNext()) {
			DataModel data = new DataModel();
			data.setId(mCursor.getInt(0));
			data.setTitle(mCursor.getString(1));
			data.setTime(mCursor.getString(2));
			data.setSubjectType(mCursor.getString(3));
			data.setJeld(mCursor.getInt(4));
			data.setNumber(mCursor.getInt(5));

			dataList.add(data);
		}
		mCursor.close();
		// The count label shows the number of rows matched, for example 0 when the search matches
		// nothing.
		txt_count.setText(getString(R.string.txt_count) + dataList.size());
		adapterData.notifyDataSetChanged();

		// Called last so the year choices are computed with the same spinner position and search
		// text used for the list.
		fillYearList();
	}

	/***************************************/
	private void fillYearList() {
		// The query mirrors `searchFilter`. With a specific year selected, the distinct query is
		// also limited to that year, so the rebuilt list holds "all" plus at most that one year;
		// for example, picking 1390 leaves ["all", "1390"].
		String year = yearList.get(spnr_year.getSelectedItemPosition());
		if (year.equals(getString(R.string.txt_unkhown)))
			year = "0";
		String search = edt_search.getText().toString().replace("'", "''");
		Cursor mCursor;
		if (spnr_year.getSelectedItemPosition() == 0) {
			mCursor = DBclass.getInstance().SelectDistinct(
					getString(R.string.tbl_data),
					DataTable.TYPE_ID + "=" + typeId + " and "
							+ DataTable.TITLE + " like '%"
							+ search + "%'",
					new String[] { DataTable.YEAR }, DataTable.YEAR + " DESC");
		} else {
			mCursor = DBclass.getInstance().SelectDistinct(
					getString(R.string.tbl_data),
					DataTable.TYPE_ID + "=" + typeId + " and "
							+ DataTable.TITLE + " like '%"
							+ search + "%' and "
							+ DataTable.YEAR + "=" + year,
					new String[] { DataTable.YEAR }, DataTable.YEAR + " DESC");
		}
		// Cleared only after the query is built, because the query still needs the old entry at
		// the selected position.
		yearList.clear();
		yearList.add(getString(R.string.txt_all));
		while (mCursor.moveToNext()) {
			// Year 0 is shown as the unknown label; `searchFilter` maps that label back to 0.
			if (mCursor.getInt(0) == 0)
				yearList.add(getString(R.string.txt_unkhown));
			else
				yearList.add(String.valueOf(mCursor.getInt(0)));
		}
		mCursor.close();
		adapterYear.notifyDataSetChanged();
	}

	/***************************************/
	private void fillFirstList() {
		// Same columns and order as `searchFilter`, so the same index-based copying applies, but
		// with only the type condition.
		Cursor mCursor = DBclass.getInstance().SelectByOrderBy(
				getString(R.string.tbl_data),
				DataTable.TYPE_ID + "=" + typeId, new String[] { DataTable.ID,
						DataTable.TITLE, DataTable.TIME,
						DataTable.SUBJECT_TYPE, DataTable.JELD, DataTable.NUMBER },
				DataTable.ID + " Desc");
		while (mCursor.moveToNext()) {
			DataModel data = new DataModel();
			data.setId(mCursor.getInt(0));
			data.setTitle(mCursor.getString(1));
			data.setTime(mCursor.getString(2));
			data.setSubjectType(mCursor.getString(3));
			data.setJeld(mCursor.getInt(4));
			data.setNumber(mCursor.getInt(5));

			dataList.add(data);
		}
		mCursor.close();
		txt_count.setText(getString(R.string.txt_count) + dataList.size());
		adapterData.notifyDataSetChanged();
		mCursor = DBclass.getInstance().SelectDistinct(
				getString(R.string.tbl_data),
				DataTable.TYPE_ID + "=" + typeId,
				new String[] { DataTable.YEAR }, DataTable.YEAR + " DESC");
		// `yearList` is still empty from `onCreate`, so "all" lands at index 0, which the filters
		// treat as no year condition.
		yearList.add(getString(R.string.txt_all));
		while (mCursor.moveToNext()) {
			if (mCursor.getInt(0) == 0)
				yearList.add(getString(R.string.txt_unkhown));
			else
				yearList.add(String.valueOf(mCursor.getInt(0)));
		}
		mCursor.close();
		adapterYear.notifyDataSetChanged();
		// `spnr_year_position` was reset to 0 in `onCreate`, so the spinner starts on "all".
		spnr_year.setSelection(spnr_year_position);
		firstLoad=false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
}
