/*
 * Loads one page of a category's videos in the background with a blocking "Cargando..." dialog.
 * onPostExecute parses the "DailyMotion" array into ItemCategory objects and recomputes totalPages
 * from the repeated "num" field. It then appends only the new rows to nine index-aligned lists and
 * arrays, which the click listener passes to the player, and resets the adapter. An empty or
 * failed download shows a toast and an alert instead.
 */
package com.player.banana.veinte;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.example.item.ItemCategory;
import com.example.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one page of videos for the current category and appends it to arrayOfLatestVideo. The
 * dialog cannot be cancelled, so the user waits for the request.
 */
class CategoryTask extends AsyncTask<String, Void, String> {
    final CategoryFragment outer;
    /**
     * Created on the UI thread in onPreExecute and dismissed in onPostExecute.
     */
    ProgressDialog pDialog;

    CategoryTask(CategoryFragment outer) {
        this.outer = outer;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is bound to the activity the fragment had when the task started.
        this.pDialog = new ProgressDialog(this.outer.getActivity());
        this.pDialog.setMessage("Cargando...");
        this.pDialog.setCancelable(false);
        this.pDialog.show();
    }

    protected String doInBackground(String... params) {
        // params[0] is the page URL. A null or empty result is reported as a connection error,
        // with both a toast and an alert dialog.
        return JsonUtils.getJSONString(params[0]);
    }

    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Dismissed first, so the dialog closes whatever the result.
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
            this.outer.showToast("Server Connection Error");
            this.outer.alert.showAlertDialog(this.outer.getActivity(), "Server Connection Error", "May Server Under Maintaines Or Low Network", false);
        } else {
            try {
                // Every entry repeats the total count in "num", and the last one parsed wins. A
                // JSONException stops the loop, but items already added stay, and paging and the
                // adapter still update.
                JSONArray jsonArray = new JSONObject(result).getJSONArray("DailyMotion");
                for (j = 0; j < jsonArray.length(); j++) {
                    JSONObject objJson = jsonArray.getJSONObject(j);
                    ItemCategory objItem = new ItemCategory();
                    // getInt also accepts numeric strings. This id later travels as POSITION and
                    // as VIDEO_CID.
                    objItem.setId(objJson.getInt("id"));
                    objItem.setCategoryId(objJson.getInt("cat_id"));
                    // getString throws JSONException for a missing key, which ends the loop before
                    // this entry is added.
                    objItem.setCategoryName(objJson.getString("category_name"));
                    objItem.setVideoUrl(objJson.getString("video_url"));
                    objItem.setVideoId(objJson.getString("video_id"));
                    objItem.setVideoName(objJson.getString("video_title"));
                    objItem.setDuration(objJson.getString("video_duration"));
                    objItem.setDescription(objJson.getString("video_description"));
                    objItem.setImageUrl(objJson.getString("video_thumbnail"));
                    this.outer.TOTAL_LIST_ITEMS = Integer.parseInt(objJson.getString("num"));
                    // Added only after every field is set, so a failed entry never enters the
                    // list.
                    this.outer.arrayOfLatestVideo.add(objItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // one extra page for a partly filled last page
            int i = this.outer.TOTAL_LIST_ITEMS % this.outer.NUM_ITEMS_PAGE;
            // NUM_ITEMS_PAGE must not be zero. For example, 25 videos at 10 per page gives 2 + 1 =
            // 3 pages, and 30 gives exactly 3.
            if (i != 0) {
                i = 1;
            } else {
                i = 0;
            }
            // An empty array leaves TOTAL_LIST_ITEMS at 0 on page 1, so totalPages is 0 and the
            // next load-more tap hides the footer.
            this.outer.totalPages = (i + (this.outer.TOTAL_LIST_ITEMS / this.outer.NUM_ITEMS_PAGE));
            // Nine parallel lists and arrays are kept index-aligned, so the player can look up any
            // field of one video by a shared index; only the rows not yet in them are appended.
            // allListVideo holds video_id strings, while allListVideoId holds the numeric item ids.
            for (j = this.outer.allListVideo.size(); j < this.outer.arrayOfLatestVideo.size(); j++) {
                this.outer.selectedItem = this.outer.arrayOfLatestVideo.get(j);
                this.outer.allListVideo.add(this.outer.selectedItem.getVideoId());
                // Each add makes the list longer than the array, so toArray allocates a new array
                // of the list's size and the field always mirrors the list.
                this.outer.allArrayVideo = (String[]) this.outer.allListVideo.toArray(this.outer.allArrayVideo);
                this.outer.allListVideoCatName.add(this.outer.selectedItem.getCategoryName());
                this.outer.allArrayVideoCatName = (String[]) this.outer.allListVideoCatName.toArray(this.outer.allArrayVideoCatName);
                this.outer.allListVideoId.add(String.valueOf(this.outer.selectedItem.getId()));
                this.outer.allArrayVideoId = (String[]) this.outer.allListVideoId.toArray(this.outer.allArrayVideoId);
                this.outer.allListVideoCatId.add(String.valueOf(this.outer.selectedItem.getCategoryId()));
                this.outer.allArrayVideoCatId = (String[]) this.outer.allListVideoCatId.toArray(this.outer.allArrayVideoCatId);
                // String.valueOf stores a null as the text "null". Description and image url are
                // added as they are.
                this.outer.allListVideoUrl.add(String.valueOf(this.outer.selectedItem.getVideoUrl()));
                this.outer.allArrayVideourl = (String[]) this.outer.allListVideoUrl.toArray(this.outer.allArrayVideourl);
                this.outer.allListVideoName.add(String.valueOf(this.outer.selectedItem.getVideoName()));
                this.outer.allArrayVideoName = (String[]) this.outer.allListVideoName.toArray(this.outer.allArrayVideoName);
                this.outer.allListVideoDuration.add(String.valueOf(this.outer.selectedItem.getDuration()));
                this.outer.allArrayVideoDuration = (String[]) this.outer.allListVideoDuration.toArray(this.outer.allArrayVideoDuration);
                this.outer.allListVideoDesc.add(this.outer.selectedItem.getDescription());
                this.outer.allArrayVideoDesc = (String[]) this.outer.allListVideoDesc.toArray(this.outer.allArrayVideoDesc);
                this.outer.allListImageUrl.add(this.outer.selectedItem.getImageUrl());
                this.outer.allArrayImageUrl = (String[]) this.outer.allListImageUrl.toArray(this.outer.allArrayImageUrl);
            }
            // The adapter is set again after every page, so the list shows all pages loaded so
            // far.
            this.outer.setAdapterToListview();
        }
    }
}
