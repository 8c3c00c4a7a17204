/*
 * Loads one categories page in the background. A blocking dialog is shown while it loads. The task
 * then parses the "DailyMotion" array into ItemAllVideos and updates the fragment's total and page
 * count. Rows that are new since the last page are appended to the parallel name, id and image
 * arrays before the adapter is reset. All fragment state is changed on the UI thread in
 * onPostExecute.
 */
package com.player.banana.veinte;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.example.item.ItemAllVideos;
import com.example.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one page of categories off the UI thread and appends it to the fragment's list. The
 * dialog cannot be cancelled, so the user waits for the request.
 */
class AllVideosTask extends AsyncTask<String, Void, String> {
    final AllVideosFragment outer;
    /**
     * Created in onPreExecute on the UI thread and dismissed in onPostExecute.
     */
    ProgressDialog pDialog;

    AllVideosTask(AllVideosFragment outer) {
        this.outer = outer;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.pDialog = new ProgressDialog(this.outer.getActivity());
        this.pDialog.setMessage("¡Bienvenido!");
        this.pDialog.setCancelable(false);
        this.pDialog.show();
    }

    protected String doInBackground(String... params) {
        // params[0] is the page URL. A null or empty result is reported as no data in
        // onPostExecute.
        return JsonUtils.getJSONString(params[0]);
    }

    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Dismissed first, so the dialog closes even when parsing fails.
        if (this.pDialog != null && this.pDialog.isShowing()) {
            this.pDialog.dismiss();
        }
        // The fragment has left its activity, so there is no screen to show the result on.
        if (this.outer.getActivity() == null) {
            return;
        }
        // Loop index shared by the parsing loop and the append loop.
        int j;
        if (result == null || result.length() == 0) {
            this.outer.showToast("No se ha encontrado datos en nuestros servidores");
        } else {
            try {
                // Every entry repeats the total count in "num", and the last one parsed wins. A
                // JSONException stops the loop, but items added so far are kept, and paging and
                // the adapter still update.
                JSONArray jsonArray = new JSONObject(result).getJSONArray("DailyMotion");
                for (j = 0; j < jsonArray.length(); j++) {
                    JSONObject objJson = jsonArray.getJSONObject(j);
                    ItemAllVideos objItem = new ItemAllVideos();
                    // getString throws JSONException for a missing key, so a bad entry ends
                    // parsing before it is added.
                    objItem.setCategoryName(objJson.getString("category_name"));
                    // getInt also accepts a numeric string such as "12".
                    objItem.setCategoryId(objJson.getInt("cid"));
                    objItem.setCategoryImageurl(objJson.getString("category_image"));
                    this.outer.TOTAL_LIST_ITEMS = Integer.parseInt(objJson.getString("num"));
                    // Added only after all fields are set, so a failed entry never enters the
                    // list.
                    this.outer.arrayOfAllvideos.add(objItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // one extra page for a partly filled last page
            int i = this.outer.TOTAL_LIST_ITEMS % this.outer.NUM_ITEMS_PAGE;
            // NUM_ITEMS_PAGE must not be zero. For example, 25 items at 10 per page gives 2 + 1 =
            // 3 pages, and 20 items gives 2.
            if (i != 0) {
                i = 1;
            } else {
                i = 0;
            }
            // An empty array leaves TOTAL_LIST_ITEMS at its earlier value, which is 0 on page 1,
            // so totalPages is 0 and the next load-more tap ends paging.
            this.outer.totalPages = (i + (this.outer.TOTAL_LIST_ITEMS / this.outer.NUM_ITEMS_PAGE));
            // Appends the rows not yet in the parallel id, name and image arrays, so index j refers
            // to the same category in each.
            for (j = this.outer.allListCatid.size(); j < this.outer.arrayOfAllvideos.size(); j++) {
                // Example: after two pages of 10, allListCatid has 20 entries, so this loop adds
                // indexes 20 to 29 for a third page.
                this.outer.selectedItem = this.outer.arrayOfAllvideos.get(j);
                this.outer.allListCatid.add(String.valueOf(this.outer.selectedItem.getCategoryId()));
                // Each add makes the list one longer than the array, so toArray allocates a new
                // array of the list's size and the field keeps mirroring the list.
                this.outer.allArrayCatid = (String[]) this.outer.allListCatid.toArray(this.outer.allArrayCatid);
                this.outer.allListCatName.add(this.outer.selectedItem.getCategoryName());
                this.outer.allArrayCatname = (String[]) this.outer.allListCatName.toArray(this.outer.allArrayCatname);
                this.outer.allListCatImageUrl.add(this.outer.selectedItem.getCategoryImageurl());
                this.outer.allArrayCatImageurl = (String[]) this.outer.allListCatImageUrl.toArray(this.outer.allArrayCatImageurl);
            }
            // Runs after every parsed or partly parsed page, so the list shows every category
            // loaded so far.
            this.outer.setAdapterToListview();
        }
    }
}
