/*
 * Sends form-encoded HTTP POST requests and returns the response body as one string. Both methods
 * first build the same device fields: the SIM serial from TelephonyManager, the brand, the device
 * name and a fixed OS value. getContentById then adds one Id. getSearchList adds the search text,
 * optional flags, a date range and an optional Jeld. Any failure inside the request is logged and
 * the method returns null, so callers must check for null before parsing.
 */
package net.renraria.sahifenoor.Network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.pritevo.logApi.logError;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("NewApi")
public class Connection {
	
	/**
	 * Kept from the constructor and used to reach the telephony system service on every request.
	 */
	Context context;
	
	public static String result_network_is_not_available = "result_network_is_not_available";
	
	/**
	 * These four are the form keys for the device fields sent with every request.
	 */
	private static String SimId = "SIMId";
	private static String Brand = "BRAND";
	private static String Model = "MODEL";
	private static String OS = "OS";


	
	NetworkAvailable netAvailable;
	
	public Connection(Context context){
	
		this.context = context;
		netAvailable = new NetworkAvailable(context);		
	}	
	
	public String getContentById(String postURL, String id) {

		// Sent as the value of the OS key; it is the same fixed text in both methods.
		String OS_number = "5";
		
		TelephonyManager tManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

		String simId = tManager.getSimSerialNumber();
		
		// getSimSerialNumber can return null, for example with no SIM, so the null is replaced and
		// the SIMId pair always has a non-null value.
		if(simId==null)
			simId = "";
		
		String result	=	null;
		try{
			
			 	
			HttpClient httpClient = new DefaultHttpClient();

			HttpPost httppost = new HttpPost(postURL);
			
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair(SimId, simId));
			nameValuePairs.add(new BasicNameValuePair(Brand, Build.BRAND));
			nameValuePairs.add(new BasicNameValuePair(Model, Build.DEVICE));
			nameValuePairs.add(new BasicNameValuePair(OS, OS_number));
			
			nameValuePairs.add(new BasicNameValuePair("Id",id));
		
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
			
			httppost.setEntity(ent);

			// readLine strips line breaks, so a body of "a\nb" comes back as "ab". The reader
			// buffers 1024 characters at a time and is closed once the stream ends.
			InputStream in =httpClient.execute(httppost).getEntity().getContent();
			BufferedReader rd = new BufferedReader(new InputStreamReader(in),1024);

			String line;
			StringBuilder sb = new StringBuilder();

			while((line = rd.readLine()) != null) {
				sb.append(line);
			}
			rd.close();	
			
			
			result = sb.toString();	

		}catch(Exception ex){
			logError.getInstance().LogError(ex);
		}
		return result;	
	}
	
	public String getSearchList(String postURL, String text,int type1,int type2,int type3,int type4,int type5,int title,int mokhatab,int makan,
			int matn,int monasebat,String date1,String date2,int jeld) {

		String OS_number = "5";
		
		TelephonyManager tManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

		String simId = tManager.getSimSerialNumber();
		
		if(simId==null)
			simId = "";
		
		String result	=	null;
		try{
			
			 	
			HttpClient httpClient = new DefaultHttpClient();

			HttpPost httppost = new HttpPost(postURL);
			
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair(SimId, simId));
			nameValuePairs.add(new BasicNameValuePair(Brand, Build.BRAND));
			nameValuePairs.add(new BasicNameValuePair(Model, Build.DEVICE));
			nameValuePairs.add(new BasicNameValuePair(OS, OS_number));
			
			nameValuePairs.add(new BasicNameValuePair("Text",text));
			
			// Each flag is sent only when it equals 1, with the value 1; any other value leaves
			// the key out. For example, type1=1, type2=0 and title=1 send Type1=1 and Title=1
			// only.
			if(type1==1)
				nameValuePairs.add(new BasicNameValuePair("Type1",String.valueOf(type1)));
			if(type2==1)
				nameValuePairs.add(new BasicNameValuePair("Type2",String.valueOf(type2)));
			if(type3==1)
				nameValuePairs.add(new BasicNameValuePair("Type3",String.valueOf(type3)));
			if(type4==1)
				nameValuePairs.add(new BasicNameValuePair("Type4",String.valueOf(type4)));
			if(type5==1)
				nameValuePairs.add(new BasicNameValuePair("Type5",String.valueOf(type5)));
			if(title==1)
				nameValuePairs.add(new BasicNameValuePair("Title",String.valueOf(title)));
			if(mokhatab==1)
				nameValuePairs.add(new BasicNameValuePair("Mokhatab",String.valueOf(mokhatab)));
			if(makan==1)
				nameValuePairs.add(new BasicNameValuePair("Makan",String.valueOf(makan)));
			if(matn==1)
				nameValuePairs.add(new BasicNameValuePair("Matn",String.valueOf(matn)));
			if(monasebat==1)
				nameValuePairs.add(new BasicNameValuePair("Monasebat",String.valueOf(monasebat)));
			
			// Both dates are always added, whatever their values.
			nameValuePairs.add(new BasicNameValuePair("Date1",date1));
			nameValuePairs.add(new BasicNameValuePair("Date2",date2));
			
			// Jeld is left out when it is 0 and sent for any other value, negatives included.
			if(jeld!=0)
				nameValuePairs.add(new BasicNameValuePair("Jeld",String.valueOf(jeld)));
		
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
			
			httppost.setEntity(ent);
			
			
			InputStream in =httpClient.execute(httppost).getEntity().getContent();
			BufferedReader rd = new BufferedReader(new InputStreamReader(in),1024);

			String line;
			StringBuilder sb = new StringBuilder();

			while((line = rd.readLine()) != null) {
				sb.append(line);
			}
			rd.close();	
			
			
			result = sb.toString();	

		}catch(Exception ex){
			logError.getInstance().LogError(ex);
		}
		return result;	
	}


}
