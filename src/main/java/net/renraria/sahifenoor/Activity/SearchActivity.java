/*
 * Presents a search form (a text field, ten checkboxes, two year/month/day date selections and a
 * jeld selector), sends the criteria to a remote search service through Connection on a background
 * task, and lists the hits as inflated rows. A search-button click checks the network and starts
 * GetSearchListAsync. That task receives a JSON array of ids, looks up each id's summary columns
 * in the local table, and adds a row through fillListView. Tapping a row reads the full content
 * from the local table. If the stored text is empty, GetContentByIdAsync downloads it and writes
 * it back with Update before opening ContentActivity. The spinner value lists are shared with the
 * date and jeld helpers, which index them by spinner position.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.pritevo.commentapi.NetworkUtils;
import net.pritevo.logApi.logError;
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

public class SearchActivity extends Activity {
	EditText edt_search;
	Button btn_search;
	AdapterSpinner adapter;
	/**
	 * Each spinner's selected position indexes straight into the matching list field below, so a
	 * spinner and its list must keep the same order; position 0 is always the "--" entry, meaning
	 * nothing is chosen.
	 */
	Spinner spnr_year1, spnr_year2, spnr_mounth1, spnr_mounth2, spnr_day1, spnr_day2, spnr_jeld;
	CheckBox ch_item_1, ch_item_2, ch_item_3, ch_item_4, ch_item_5, ch_item_6, ch_item_7, ch_item_8, ch_item_9, ch_item_10;
	ArrayList<String> yearList1, yearList2, mounthList1, mounthList2, dayList1, dayList2, jeldList;
	LinearLayout lst_data,layout_contain_gifview;
	/**
	 * Cleared at the start of each result parse and refilled in response order, so it mirrors the
	 * rows added to lst_data for the latest search.
	 */
	ArrayList<DataModel> dataList;
	TextView txt_result, txt_title, txt_date1, txt_date2, txt_jeld;
	ImageView img_arraw,gifView;
	/**
	 * Used before each search to hide the soft keyboard so the loading indicator and results are
	 * visible.
	 */
	InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup sits in one try: if any step throws, the exception is logged and every later
		// step is skipped, so views set up afterwards would have no fonts, adapters or listeners.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_search);
			dataList = new ArrayList<DataModel>();
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			gifView=(ImageView)findViewById(R.id.gift_item);
			layout_contain_gifview=(LinearLayout) findViewById(R.id.layout_contain_gifview);

			spnr_year1 = (Spinner) findViewById(R.id.spnr_year1);
			spnr_year2 = (Spinner) findViewById(R.id.spnr_year2);
			spnr_mounth1 = (Spinner) findViewById(R.id.spnr_mounth1);
			spnr_mounth2 = (Spinner) findViewById(R.id.spnr_mounth2);
			spnr_day1 = (Spinner) findViewById(R.id.spnr_day1);
			spnr_day2 = (Spinner) findViewById(R.id.spnr_day2);
			spnr_jeld = (Spinner) findViewById(R.id.spnr_jeld);

			btn_search = (Button) findViewById(R.id.btn_search);

			ch_item_1 = (CheckBox) findViewById(R.id.ch_item_1);
			ch_item_2 = (CheckBox) findViewById(R.id.ch_item_2);
			ch_item_3 = (CheckBox) findViewById(R.id.ch_item_3);
			ch_item_4 = (CheckBox) findViewById(R.id.ch_item_4);
			ch_item_5 = (CheckBox) findViewById(R.id.ch_item_5);
			ch_item_6 = (CheckBox) findViewById(R.id.ch_item_6);
			ch_item_7 = (CheckBox) findViewById(R.id.ch_item_7);
			ch_item_8 = (CheckBox) findViewById(R.id.ch_item_8);
			ch_item_9 = (CheckBox) findViewById(R.id.ch_item_9);
			ch_item_10 = (CheckBox) findViewById(R.id.ch_item_10);

			lst_data = (LinearLayout) findViewById(R.id.ll_data);

			txt_result = (TextView) findViewById(R.id.txt_result);
			txt_title = (TextView) findViewById(R.id.txt_title);
			edt_search = (EditText) findViewById(R.id.edt_search);
			txt_date1 = (TextView) findViewById(R.id.txt_date1);
			txt_date2 = (TextView) findViewById(R.id.txt_date2);
			txt_jeld = (TextView) findViewById(R.id.txt_jeld);

			Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/BNazanin.ttf");

			ch_item_1.setTypeface(typeFace);
			ch_item_2.setTypeface(typeFace);
			ch_item_3.setTypeface(typeFace);
			ch_item_4.setTypeface(typeFace);
			ch_item_5.setTypeface(typeFace);
			ch_item_6.setTypeface(typeFace);
			ch_item_7.setTypeface(typeFace);
			ch_item_8.setTypeface(typeFace);
			ch_item_9.setTypeface(typeFace);
			ch_item_10.setTypeface(typeFace);

			txt_date1.setTypeface(typeFace);
			txt_date2.setTypeface(typeFace);
			txt_jeld.setTypeface(typeFace);

			txt_result.setTypeface(typeFace);

			edt_search.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (s.length() == 0) {
						edt_search.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
							edt_search.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
						else
							edt_search.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			Typeface typeFace_title = Typeface.createFromAsset(getAssets(), "fonts/Samra_MRT.ttf");
			txt_title.setTypeface(typeFace_title);

			yearList1 = new ArrayList<String>();
			yearList2 = new ArrayList<String>();
			// Index 0 holds "--" and the loop adds 1312 through 1368 inclusive, which is 57 years.
			// Spinner position p therefore maps to year 1311 + p; for example, position 1 gives
			// "1312".
			yearList1.add("--");
			yearList2.add("--");
			for (int i = 1312; i <= 1368; i++) {
				yearList1.add(String.valueOf(i));
				yearList2.add(String.valueOf(i));
			}

			mounthList1 = new ArrayList<String>();
			mounthList2 = new ArrayList<String>();
			mounthList1.add("--");
			mounthList2.add("--");
			for (int i = 1; i <= 12; i++) {
				mounthList1.add(String.valueOf(i));
				mounthList2.add(String.valueOf(i));
			}

			dayList1 = new ArrayList<String>();
			dayList2 = new ArrayList<String>();
			dayList1.add("--");
			dayList2.add("--");
			// Days run 1 to 31 whatever month is chosen, so any day can be paired with any month;
			// createDate1 and createDate2 pass the chosen numbers through unchecked.
			for (int i = 1; i <= 31; i++) {
				dayList1.add(String.valueOf(i));
				dayList2.add(String.valueOf(i));
			}

			jeldList = new ArrayList<String>();
			jeldList.add("--");
			// Values 1 to 21 follow the "--" entry. The search task sends 0 when "--" is selected.
			for (int i = 1; i <= 21; i++) {
				jeldList.add(String.valueOf(i));
			}

			// The adapter field is reassigned for each spinner. Every spinner keeps its own
			// adapter instance, and the field ends up referring to the jeld adapter.
			adapter = new AdapterSpinner(this, R.layout.item_spinner, yearList1);
			adapter.setDropDownViewResource(R.layout.item_spinner);
			adapter.notifyDataSetChanged();
			spnr_year1.setAdapter(adapter);

			adapter = new AdapterSpinner(this, R.layout.item_spinner, yearList2);
			adapter.setDropDownViewResource(R.layout.item_spinner);
			adapter.notifyDataSetChanged();
			spnr_year2.setAdapter(adapter);

			adapter = new AdapterSpinner(this, R.layout.item_spinner, mounthList1);
			adapter.setDropDownViewResource(R.layout.item_spinner);
			adapter.notifyDataSetChanged();
			spnr_mounth1.setAdapter(adapter);

			adapter = new AdapterSpinner(this, R.layout.item_spinner, mounthList2);
			adapter.setDropDownViewResource(R.layout.item_spinner);
			adapter.notifyDataSetChanged();
			spnr_mounth2.setAdapter(adapter);

			adapter = new AdapterSpinner(this, R.layout.item_spinner, dayList1);
			adapter.setDropDownViewResource(R.layout.item_spinner);
			adapter.notifyDataSetChanged();
			spnr_day1.setAdapter(adapter);

			adapter = new AdapterSpinner(this, R.layout.item_spinner, dayList2);
			adapter.setDropDownViewResource(R.layout.item_spinner);
			adapter.notifyDataSetChanged();
			spnr_day2.setAdapter(adapter);

			adapter = new AdapterSpinner(this, R.layout.item_spinner, jeldList);
			adapter.setDropDownViewResource(R.layout.item_spinner);
			adapter.notifyDataSetChanged();
			spnr_jeld.setAdapter(adapter);

			btn_search.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a network, only a short toast appears and the current rows stay on
					// screen.
					if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
						// Old rows are removed and the count is reset to the label plus "0" before
						// the task starts, so stale results never show during loading.
						lst_data.removeAllViews();
						txt_result.setText(getString(R.string.txt_count) + "0");
						// A new task is created on every click because an AsyncTask instance can
						// be executed only once.
						GetSearchListAsync getSearchListAsync = new GetSearchListAsync(getApplicationContext());
						getSearchListAsync.execute();
					}
					else{
						MyToast.makeText_2(getApplicationContext(),getString(R.string.rpt_not_net),Toast.LENGTH_SHORT).show();
					}
				}
			});

			// Each arrow image opens its spinner's dropdown by calling performClick on the
			// spinner.
			img_arraw = (ImageView) findViewById(R.id.img_arraw_year_1);
			img_arraw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spnr_year1.performClick();
				}
			});

			img_arraw = (ImageView) findViewById(R.id.img_arraw_year_2);
			img_arraw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spnr_year2.performClick();
				}
			});

			img_arraw = (ImageView) findViewById(R.id.img_arraw_mounth_1);
			img_arraw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spnr_mounth1.performClick();
				}
			});

			img_arraw = (ImageView) findViewById(R.id.img_arraw_mounth_2);
			img_arraw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spnr_mounth2.performClick();
				}
			});

			img_arraw = (ImageView) findViewById(R.id.img_arraw_year_1);
			img_arraw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spnr_year1.performClick();
				}
			});

			img_arraw = (ImageView) findViewById(R.id.img_arraw_day_1);
			img_arraw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spnr_day1.performClick();
				}
			});

			img_arraw = (ImageView) findViewById(R.id.img_arraw_day_2);
			img_arraw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spnr_day2.performClick();
				}
			});

			img_arraw = (ImageView) findViewById(R.id.img_arraw_jeld);
			img_arraw.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					spnr_jeld.performClick();
				}
			});

		} catch (Exception ex) {
			logError.getInstance().LogError(ex);
		}
	}

	/**
	 * Inflates one result row for dataModel and appends it to lst_data. index is the row's
	 * position in the response and only picks the background: index 0 gets border_values, index 1
	 * border_values_light, and so on.
	 */
	private void fillListView(final DataModel dataModel, int index) {
		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View vi = inflater.inflate(R.layout.item_list_data, null);
			LinearLayout ll_item = (LinearLayout) vi.findViewById(R.id.ll_item);
			// alternate row backgrounds
			if (index % 2 == 0)
				ll_item.setBackgroundResource(R.drawable.border_values);
			else
				ll_item.setBackgroundResource(R.drawable.border_values_light);

			// The font asset is loaded again for every row.
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/BNazanin.ttf");
			TextView txt_title = (TextView) vi.findViewById(R.id.txt_title);
			TextView txt_detail = (TextView) vi.findViewById(R.id.txt_detail);
			TextView txt_jeld = (TextView) vi.findViewById(R.id.txt_jeld);
			TextView txt_page = (TextView) vi.findViewById(R.id.txt_page);

			txt_title.setTypeface(typeFace);
			txt_detail.setTypeface(typeFace);
			txt_jeld.setTypeface(typeFace);
			txt_page.setTypeface(typeFace);

			txt_title.setText(dataModel.getTitle());
			// The time field holds the DATE_S column that GetSearchListAsync copied into it.
			txt_detail.setText(dataModel.getSubjectType() + " " + dataModel.getTime());
			txt_jeld.setText(getString(R.string.txt_jeld) + " " + dataModel.getJeld());
			txt_page.setText(getString(R.string.txt_page) + " " + dataModel.getNumber());

			// The listener captures this row's dataModel. Each tap fills in that model's detail
			// fields, either from the local table or from the network, before ContentActivity is
			// started.
			vi.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The condition is built by concatenation; for id 42 it reads "<ID column>=42
					// and <MATN column><>''". A row whose stored text is empty therefore counts as
					// not yet downloaded and leads to the network branch.
					Cursor cursor = DBclass.getInstance().Select(getString(R.string.tbl_data), DataTable.ID + "=" + dataModel.getId() + " and " + DataTable.MATN + "<>''", new String[] { DataTable.PLACE, DataTable.MOKHATAB, DataTable.TIME, DataTable.DATE_G, DataTable.MATN, DataTable.MONASEBAT });
					// Indexes 0 to 5 follow the order of the projection array passed to Select, so
					// the two must change together.
					if (cursor.moveToNext()) {
						dataModel.setPlace(cursor.getString(0));
						dataModel.setMokhatab(cursor.getString(1));
						dataModel.setTime(cursor.getString(2));
						dataModel.setDateG(cursor.getString(3));
						dataModel.setMatn(cursor.getString(4));
						dataModel.setMonasebat(cursor.getString(5));
						Intent intent = new Intent(getApplicationContext(), ContentActivity.class);
						intent.putExtra("dataModel", dataModel);
						startActivity(intent);
					} else {
						NetworkAvailable network = new NetworkAvailable(getApplicationContext());
						if (network.isNetworkAvailable(true)) {
							// Download, local write-back and navigation all happen in
							// GetContentByIdAsync.onPostExecute, so this click opens nothing
							// itself.
							GetContentByIdAsync getContentByIdAsync = new GetContentByIdAsync(getApplicationContext(), dataModel);
							getContentByIdAsync.execute();
						}else{
							MyToast.makeText_2(getApplicationContext(),getString(R.string.rpt_not_net),Toast.LENGTH_LONG).show();
						}
					}
					// The cursor is closed after either branch, once its values have been copied
					// into dataModel.
					cursor.close();
				}
			});
			lst_data.addView(vi);
		} catch (Exception ex) {
			logError.getInstance().LogError(ex);
		}
	}

	/**
	 * Returns "" unless year, month and day are all chosen. Otherwise, month and day below 10 get
	 * a leading zero; for example, 1350, 3 and 7 give "1350/03/07". A partial choice, such as a
	 * year with no day, also yields "", which the search sends as an empty date.
	 */
	private String createDate1() {
		String year = yearList1.get(spnr_year1.getSelectedItemPosition());
		String mounth = mounthList1.get(spnr_mounth1.getSelectedItemPosition());
		String day = dayList1.get(spnr_day1.getSelectedItemPosition());
		String date = "";
		if (!year.equals("--") && !mounth.equals("--") && !day.equals("--")) {
			if (Integer.parseInt(mounth) < 10)
				mounth = "0" + mounth;
			if (Integer.parseInt(day) < 10)
				day = "0" + day;
			date = year + "/" + mounth + "/" + day;
		}
		return date;
	}

	/**
	 * Same rules as createDate1, applied to the second set of spinners and lists.
	 */
	private String createDate2() {
		String year = yearList2.get(spnr_year2.getSelectedItemPosition());
		String mounth = mounthList2.get(spnr_mounth2.getSelectedItemPosition());
		String day = dayList2.get(spnr_day2.getSelectedItemPosition());
		String date = "";
		if (!year.equals("--") && !mounth.equals("--") && !day.equals("--")) {
			if (Integer.parseInt(mounth) < 10)
				mounth = "0" + mounth;
			if (Integer.parseInt(day) < 10)
				day = "0" + day;
			date = year + "/" + mounth + "/" + day;
		}
		return date;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Runs one search. response is written in doInBackground and read in onPostExecute, so it
	 * carries the server reply between the two phases.
	 */
	public class GetSearchListAsync extends AsyncTask<String, Void, Void> {

		String response;
		Context context;

		public GetSearchListAsync(Context context) {
			this.context = context;
		}

		@Override
		public synchronized void onPreExecute() {
			// Shows the loading indicator and hides the keyboard on the UI thread before the
			// request starts. Both indicator views are hidden again at the end of onPostExecute,
			// on success or failure.
			gifView.setVisibility(View.VISIBLE);
			layout_contain_gifview.setVisibility(View.VISIBLE);
			imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
		}

		@Override
		public synchronized Void doInBackground(String... Url) {
			// jeld stays 0 when "--" is selected; otherwise the chosen label is parsed, so
			// position 5 gives "5" and then 5.
			int jeld = 0;
			if (spnr_jeld.getSelectedItemPosition() != 0)
				jeld = Integer.parseInt(jeldList.get(spnr_jeld.getSelectedItemPosition()));
			Connection connection = new Connection(context);
			// The checkboxes are sent in order 1 to 10, each as 1 when checked and 0 otherwise,
			// followed by both dates from the helpers and the jeld number.
			response = connection.getSearchList(getString(R.string.url_search), edt_search.getText().toString(), ch_item_1.isChecked() ? 1 : 0, ch_item_2.isChecked() ? 1 : 0, ch_item_3.isChecked() ? 1 : 0, ch_item_4.isChecked() ? 1 : 0, ch_item_5.isChecked() ? 1 : 0, ch_item_6.isChecked() ? 1 : 0, ch_item_7.isChecked() ? 1 : 0, ch_item_8.isChecked() ? 1 : 0, ch_item_9.isChecked() ? 1 : 0, ch_item_10.isChecked() ? 1 : 0, createDate1(), createDate2(), jeld);

			return null;
		}

		public void onProgressUpdate(Void result) {
		}

		@Override
		public synchronized void onPostExecute(Void result) {
			// The reply must be a JSON array of objects that each carry an integer "Id"; only the
			// ids are taken from the server, and the display fields come from the local table.
			JSONTokener jsonTokener = new JSONTokener(response);
			try {
				dataList.clear();
				JSONArray jsonResponse = new JSONArray(jsonTokener);
				for (int i = 0; i < jsonResponse.length(); i++) {
					JSONObject jo = jsonResponse.getJSONObject(i);
					DataModel dataModel = new DataModel();
					dataModel.setId(jo.getInt("Id"));
					Cursor cursor = DBclass.getInstance().Select(context.getString(R.string.tbl_data), DataTable.ID + "=" + dataModel.getId(), new String[] { DataTable.SUBJECT_TYPE, DataTable.DATE_S, DataTable.JELD, DataTable.NUMBER, DataTable.TITLE });
					// If the local table has no row for an id, the model keeps just its id. It is
					// still added and shown, with whatever defaults DataModel holds.
					if (cursor.moveToNext()) {
						dataModel.setSubjectType(cursor.getString(0));
						dataModel.setTime(cursor.getString(1));
						dataModel.setJeld(cursor.getInt(2));
						dataModel.setNumber(cursor.getInt(3));
						dataModel.setTitle(cursor.getString(4));
					}
					cursor.close();
					dataList.add(dataModel);
					// i is passed along so rows alternate backgrounds in response order.
					fillListView(dataModel, i);
				}

				// The count label is followed by the number of models added; a count of 0 also
				// shows a long "not found" toast.
				txt_result.setText(context.getString(R.string.txt_count) + dataList.size());
				if (dataList.size()==0){
				MyToast.makeText_2(context,context.getString(R.string.txt_not_found), Toast.LENGTH_LONG).show();
				}
				layout_contain_gifview.setVisibility(View.INVISIBLE);
				gifView.setVisibility(View.INVISIBLE);

			} catch (Exception ex) {
				// On a parse or lookup failure, rows added before the failing element stay
				// visible, while the count label keeps its reset value and the indicator is
				// hidden.
				logError.getInstance().LogError(ex);
				layout_contain_gifview.setVisibility(View.INVISIBLE);
				gifView.setVisibility(View.INVISIBLE);
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Fetches the full content of one item whose stored text is empty, caches it in the local
	 * table, then opens ContentActivity. The dataModel passed in is the same object the row's
	 * click listener holds, so its fields are filled in place.
	 */
	public class GetContentByIdAsync extends AsyncTask<String, Void, Void> {

		String response;
		Context context;
		DataModel dataModel;

		public GetContentByIdAsync(Context context, DataModel dataModel) {
			this.context = context;
			this.dataModel = dataModel;
		}

		@Override
		public synchronized void onPreExecute() {
		}

		@Override
		public synchronized Void doInBackground(String... Url) {
			Connection connection = new Connection(context);
			// The id is sent as a string and the raw reply is kept in response for onPostExecute.
			response = connection.getContentById(getString(R.string.url_get_content_by_id), String.valueOf(dataModel.getId()));

			return null;
		}

		public void onProgressUpdate(Void result) {
		}

		@Override
		public synchronized void onPostExecute(Void result) {
			JSONTokener jsonTokener = new JSONTokener(response);
			try {
				JSONArray jsonArray = new JSONArray(jsonTokener);
				// Only the first array element is used; an empty array throws a JSONException
				// here, which is logged, and nothing opens.
				JSONObject jo = jsonArray.getJSONObject(0);
				dataModel.setId(jo.getInt("Id"));
				// The JSON keys map onto the model: "Makan" to place, "Zaman" to time and "ZamanM"
				// to dateG; the rest match by name.
				dataModel.setPlace(jo.getString("Makan"));
				dataModel.setMokhatab(jo.getString("Mokhatab"));
				dataModel.setTime(jo.getString("Zaman"));
				dataModel.setDateG(jo.getString("ZamanM"));
				dataModel.setMatn(jo.getString("Matn"));
				dataModel.setMonasebat(jo.getString("Monasebat"));
				ContentValues values = new ContentValues();
				values.put(DataTable.PLACE, dataModel.getPlace());
				values.put(DataTable.MOKHATAB, dataModel.getMokhatab());
				values.put(DataTable.TIME, dataModel.getTime());
				values.put(DataTable.DATE_G, dataModel.getDateG());
				values.put(DataTable.MATN, dataModel.getMatn());
				values.put(DataTable.MONASEBAT, dataModel.getMonasebat());
				// Writes the downloaded fields into the row with the same id. When the returned
				// "Matn" is non-empty, the next tap on this item meets the MATN<>'' condition in
				// fillListView and skips the network.
				DBclass.getInstance().Update(getString(R.string.tbl_data), values, DataTable.ID + "=" + dataModel.getId());
				Intent intent = new Intent(getApplicationContext(), ContentActivity.class);
				intent.putExtra("dataModel", dataModel);
				startActivity(intent);

			} catch (Exception ex) {
				logError.getInstance().LogError(ex);
				ex.printStackTrace();
			}
		}

	}
}
