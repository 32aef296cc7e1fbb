/*
 * Builds a list screen from the text file named in ListComm, reading it on a background task and
 * binding the result when that task ends. onCreate creates empty lists and starts ListAsyncTask.
 * DoInBackgroundMethod fills arrayList, and OnPostExecuteMethod, which runs on the UI thread
 * afterwards, wraps the list in DalbeliaListArrayAdaptor and attaches it to lw_items. When
 * ListComm.jpgPath is set, each file line becomes one item and the first items get image paths by
 * position; otherwise the file is read as '@'-separated question;answer entries.
 */
package com.dalbelia.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import com.dalbelia.R;
import com.dalbelia.communication.ListComm;
import com.dalbelia.extensions.DalbeliaAsyncTask;
import com.dalbelia.extensions.DalbeliaListArrayAdaptor;
import com.dalbelia.types.ListItem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class DalbeliaListActivity extends DalbeliaActivity {

	/**
	 * Filled only by the background task; the adapter is given this same list once loading ends.
	 */
	ArrayList<ListItem> arrayList;
	DalbeliaListArrayAdaptor arrayAdapter;
	ListAsyncTask asyncTask;
	ArrayList<Bitmap>images;
	ListView lw_items;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_dalbelia_list);
		super.onCreate(savedInstanceState);
		arrayList=new ArrayList<ListItem>();
		images=new ArrayList<Bitmap>();
		// The one-argument base constructor keeps hasLoadingMessage true, so a wait dialog covers
		// the loading.
		asyncTask = new ListAsyncTask(this);
		asyncTask.execute();
	}
	public class ListAsyncTask extends DalbeliaAsyncTask {

		public ListAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		public void DoInBackgroundMethod() {
			/*
			 * JPG path varsa dosyadaki her satır bir liste öğesidir.
			*/
			if(ListComm.jpgPath!=null){
				try {
					BufferedReader br = new BufferedReader(new FileReader(ListComm.file));
					String line=null;
					while ((line = br.readLine()) != null) {
						ListItem item=new ListItem();
						item.ListText = line;
						arrayList.add(item);
					}
					br.close();
				} catch (IOException e) {
					// On a read error the items read so far are kept, and the image matching below
					// still runs on them.
					e.printStackTrace();
				}
				// Image names are matched to file lines by order; names past the file's last line
				// are left out.
				if(ListComm.jpgPath.equals("Membership")){
					String[] membershipJpgs={"sinirsizUyelik.jpg","kontorUyeligi.jpg","saatUyeligi.jpg","cocukUyeligi.jpg"};
					for(int i=0;i<membershipJpgs.length && i<arrayList.size();i++){
						// Example: <external storage>/Dalbelia/Jpg/Membership/sinirsizUyelik.jpg
						// for the first line.
						arrayList.get(i).JpgPath=Environment.getExternalStorageDirectory()+"/Dalbelia/Jpg/"+ListComm.jpgPath+"/"+membershipJpgs[i];						
					}	
				}else if(ListComm.jpgPath.equals("Program")){
					// Same position matching as above, for up to three lines.
					String[] programJpgs={"bayProgram.jpg","bayanProgram.jpg","cocukProgram.jpg"};
					for(int i=0;i<programJpgs.length && i<arrayList.size();i++){
						arrayList.get(i).JpgPath=Environment.getExternalStorageDirectory()+"/Dalbelia/Jpg/"+ListComm.jpgPath+"/"+programJpgs[i];	
					}
				}
			}/*
			JPG yoksa dosya '@' ile ayrılmış soru;cevap çiftleri içerir.
			*/
			else{
				try {
					BufferedReader br = new BufferedReader(new FileReader(ListComm.file));
					String line=null;
					String allLine="";
					while ((line = br.readLine()) != null) {
						// Line breaks become <br/> so that the adapter's Html.fromHtml keeps them.
						allLine+=line+"<br/>";
					}
					br.close();
					String[] splitedQAAll=allLine.split("@");
					// Starts at 1 because index 0 holds the text before the first '@'. Example:
					// "x@Q1;A1@Q2;A2" becomes "x<br/>@Q1;A1<br/>@Q2;A2<br/>", which gives the
					// items Q1 with A1<br/> and Q2 with A2<br/>.
					for(int i=1;i<splitedQAAll.length;i++){
						// Only the first two ';' fields are used; any later fields are dropped.
						String[] splitedQA = splitedQAAll[i].split(";");
						ListItem item=new ListItem();
						item.ListText=splitedQA[0];
						item.ListTextDetail=splitedQA[1];
						arrayList.add(item);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		@Override
		public void OnPostExecuteMethod() {
			arrayAdapter = new DalbeliaListArrayAdaptor(DalbeliaListActivity.this, 
					android.R.layout.simple_list_item_1,arrayList);
			lw_items= (ListView) findViewById(R.id.lw_items);
			lw_items.setAdapter(arrayAdapter);
		}
	}
}
