/*
 * Downloads the newest videos for LatestFragment. onPreExecute shows a blocking progress dialog,
 * doInBackground fetches the text through JsonUtils off the main thread, and onPostExecute, back
 * on the main thread, builds ItemLatest objects either from the JSON or from six fixed entries. It
 * then writes everything into the fragment's fields, arrayOfLatestVideo plus nine lists and their
 * array copies, which LatestVideoClickListener later reads by index, and finally binds the names.
 * The task holds only the fragment, so every result passes through that fragment's fields.
 */
package com.player.banana.veinte;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.example.item.ItemLatest;
import com.example.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the JSON list from params[0], fills arrayOfLatestVideo and the parallel arrays, then
 * binds the list.
 */
class LatestTask
        extends AsyncTask<String, Void, String>
{
  /**
   * Created in onPreExecute and read in onPostExecute; null until the task starts.
   */
  ProgressDialog pDialog;
  final LatestFragment latestFragment;

  LatestTask(LatestFragment latestFragment)
  {
    this.latestFragment = latestFragment;
  }

  /**
   * Runs on the main thread before doInBackground; the fragment is attached here because
   * LatestFragment starts the task from onCreateView.
   */
  protected void onPreExecute()
  {
    super.onPreExecute();
    // Not cancelable, so the screen stays blocked until onPostExecute dismisses the dialog.
    pDialog = new ProgressDialog(latestFragment.getActivity());
    pDialog.setMessage("Cargando...");
    pDialog.setCancelable(false);
    pDialog.show();
  }

  protected String doInBackground(String... params)
  {
    // Only params[0] is read; the result may be null or empty, which onPostExecute handles.
    return JsonUtils.getJSONString(params[0]);
  }

  protected void onPostExecute(String result)
  {
    super.onPostExecute(result);

    // The dialog may already be gone, so it is dismissed only while showing.
    if ((pDialog != null) && (pDialog.isShowing())) {
      pDialog.dismiss();
    }
    // The fragment has left its activity, so there is no screen to show the result on.
    if (latestFragment.getActivity() == null) {
      // Returning here also skips filling the arrays, so the fragment's fields stay as they were.
      return;
    }

    // Null or empty means no usable response: six built-in entries with ids 59 down to 54 are
    // added instead, all in category 0 with an empty video URL. The play button is shown only when
    // data arrives.
    if (result==null || result.length()==0){
      // No data from the server: fall back to a fixed list of channels
      ItemLatest neox = new ItemLatest();
      // All six fallback entries share one category name and id, so they form a single category.
      neox.setCategoryName("Destacado");
      neox.setCategoryId(0);
      neox.setVideoId("59");
      // setId gives the value LatestVideoClickListener sends as POSITION; here it equals the text
      // video id.
      neox.setId(59);
      neox.setDescription("Este es un canal de televisión privado español, que emite a través de la TDT y en las plataformas de televisión de pago Movistar+, Vodafone TV y Orange TV y pertenece a Atresmedia Corporación.\n\nSus emisiones regulares comenzaron el 30 de noviembre de 2005 con el nombre de Antena.Neox");
      // In every built-in entry the duration field holds a label rather than a length.
      neox.setDuration("Informacion");
      // No setImageUrl call is made for these entries, so the image array receives whatever
      // getImageUrl returns for an untouched item.
      neox.setVideoUrl("");
      // The video name is what the list row shows, through allArrayVideoName.
      neox.setVideoName("Neox");
      // Each add appends, so the fallback rows appear in the order they are added here.
      latestFragment.arrayOfLatestVideo.add(neox);

      ItemLatest divinity = new ItemLatest();
      divinity.setCategoryName("Destacado");
      divinity.setCategoryId(0);
      divinity.setVideoId("58");
      divinity.setId(58);
      divinity.setDescription("Divinity es un canal de televisión privado español que pertenece al grupo Mediaset España.\n\nConvierte a la conocida web de Telecinco en el primer proyecto de Internet en España en dar el salto a la televisión.");
      divinity.setDuration("Informacion");
      divinity.setVideoUrl("");
      divinity.setVideoName("Divinity");
      latestFragment.arrayOfLatestVideo.add(divinity);

      ItemLatest boing = new ItemLatest();
      boing.setCategoryName("Destacado");
      boing.setCategoryId(0);
      boing.setVideoId("57");
      boing.setId(57);
      boing.setDescription("Boing es un canal de televisión infantil que emite en digital y pertenece el 50% al grupo de canales de Time Warner mientras que el otro 50% pertenece en el caso de España a Mediaset España Comunicación.\n\nEn este canal, se emiten series y dibujos animados durante todo el día. En España es precisamente Turner Broadcasting System, de Time Warner, quien proporciona gran parte del contenido.\n\nEl canal también se emite en Italia y Francia con sus respectivas versiones.");
      boing.setDuration("Informacion");
      boing.setVideoUrl("");
      boing.setVideoName("Boing");
      latestFragment.arrayOfLatestVideo.add(boing);

      ItemLatest Energy = new ItemLatest();
      Energy.setCategoryName("Destacado");
      Energy.setCategoryId(0);
      Energy.setVideoId("56");
      Energy.setId(56);
      Energy.setDescription("Energy es un canal de televisión privado español, que pertenece al Grupo Mediaset España.\n\nEste canal emite en el múltiplex MPE4, al igual que Boing.\n\nAdemás, Energy comenzó sus emisiones en pruebas el 19 de diciembre de 2011 con un bucle promocional; el día 27 de diciembre, las emisiones en pruebas y el 9 de enero de 2012, las emisiones oficiales.");
      Energy.setDuration("Informacion");
      Energy.setVideoUrl("");
      Energy.setVideoName("Energy");
      latestFragment.arrayOfLatestVideo.add(Energy);

      ItemLatest nova = new ItemLatest();
      nova.setCategoryName("Destacado");
      nova.setCategoryId(0);
      nova.setVideoId("55");
      nova.setId(55);
      nova.setDescription("Nova es un canal de televisión privado español, perteneciente a Atresmedia Corporación, que emite a través de la TDT y en las plataformas de televisión de pago Movistar+ y Vodafone TV\n\nSus emisiones regulares comenzaron el 30 de noviembre de 2005 con el nombre de Antena.Nova (léase Antena punto Nova).\n\nEl viernes 6 de agosto de 2010 cambió su anterior nombre al actual. La programación diaria está orientada hacia el público convencional y la programación de los fines de semana, hacia un público más familiar.");
      nova.setDuration("Informacion");
      nova.setVideoUrl("");
      nova.setVideoName("Nova");
      latestFragment.arrayOfLatestVideo.add(nova);

      ItemLatest nitro = new ItemLatest();
      nitro.setCategoryName("Destacado");
      nitro.setCategoryId(0);
      nitro.setVideoId("54");
      nitro.setId(54);
      nitro.setDescription("Nitro fue un canal de televisión perteneciente a Atresmedia Corporación que emitió a través de la TDT y en las plataformas de televisión de pago Movistar TV, R, ONO, Canal+ y Euskaltel en España.\n\nD y Antena 3 Premium, y la cadena internacional Antena 3 Internacional.con series que habían tenido éxito en su emisión en la cadena matriz (Antena 3), redifusiones, series, deporte, espacios de producción propia, reposiciones y cine.");
      nitro.setDuration("Informacion");
      nitro.setVideoUrl("");
      nitro.setVideoName("Nitro");
      latestFragment.arrayOfLatestVideo.add(nitro);

    }else {
      // The static flag in MainActivity is set before parsing, so the play control is enabled even
      // if the JSON below fails to parse.
      Log.v("----------------------", "---------------------");
      ((MainActivity)latestFragment.getActivity()).setShowPlayButton(true);
      try {
        // Every key read below is required: a missing or mistyped field throws, ending the loop at
        // that element while items added before it stay in the list.
        JSONObject mainJson = new JSONObject(result);
        // A body that is not a JSON object, or lacks this array, throws here, so no item is added
        // and the list binds empty.
        JSONArray jsonArray = mainJson.getJSONArray("DailyMotion");
        // Items are appended in array order, so the row order on screen follows the order in the
        // response.
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject objJson = jsonArray.getJSONObject(i);
          ItemLatest objItem = new ItemLatest();
          // The id is read as an int while video_id stays text; both are kept, in different
          // arrays.
          objItem.setId(objJson.getInt("id"));
          objItem.setCategoryId(objJson.getInt("cat_id"));
          objItem.setCategoryName(objJson.getString("category_name"));
          objItem.setVideoUrl(objJson.getString("video_url"));
          objItem.setVideoId(objJson.getString("video_id"));
          objItem.setVideoName(objJson.getString("video_title"));
          objItem.setDuration(objJson.getString("video_duration"));
          objItem.setDescription(objJson.getString("video_description"));
          // Only items from the server get an image URL.
          objItem.setImageUrl(objJson.getString("video_thumbnail"));
          latestFragment.arrayOfLatestVideo.add(objItem);
        }
      } catch (JSONException e) {
        // A parse failure is only logged; the arrays are still rebuilt and the adapter still set
        // with whatever was added.
        e.printStackTrace();
      }
    }
    // Appends and never clears: each entry of arrayOfLatestVideo goes into every list, so index j
    // in all nine arrays describes the same item, which the click handler relies on.
    for (int j = 0; j < latestFragment.arrayOfLatestVideo.size(); j++)
    {
      // selectedItem is overwritten for each item, so after the loop it holds the last one until a
      // tap sets it again.
      latestFragment.selectedItem = latestFragment.arrayOfLatestVideo.get(j);
      latestFragment.allListVideo.add(latestFragment.selectedItem.getVideoId());
      // toArray reuses the given array when it is long enough and otherwise returns a new one, so
      // each array is reassigned on every pass.
      latestFragment.allArrayVideo = ((String[])latestFragment.allListVideo.toArray(latestFragment.allArrayVideo));
      latestFragment.allListVideoCatName.add(latestFragment.selectedItem.getCategoryName());
      // With three items, for example, each array is replaced on every pass and grows from length
      // 1 to 3, because the stored array is always one shorter than its list.
      latestFragment.allArrayVideoCatName = ((String[])latestFragment.allListVideoCatName.toArray(latestFragment.allArrayVideoCatName));
      // getId goes into the array sent as VIDEO_CID, and getVideoId into the one sent as VIDEO_ID.
      latestFragment.allListVideoId.add(String.valueOf(latestFragment.selectedItem.getId()));
      latestFragment.allArrayVideoId = ((String[])latestFragment.allListVideoId.toArray(latestFragment.allArrayVideoId));
      latestFragment.allListVideoCatId.add(String.valueOf(latestFragment.selectedItem.getCategoryId()));
      latestFragment.allArrayVideoCatId = ((String[])latestFragment.allListVideoCatId.toArray(latestFragment.allArrayVideoCatId));
      // String.valueOf turns a null URL, name or duration into the text "null"; description and
      // image URL are added as returned, possibly null.
      latestFragment.allListVideoUrl.add(String.valueOf(latestFragment.selectedItem.getVideoUrl()));
      latestFragment.allArrayVideourl = ((String[])latestFragment.allListVideoUrl.toArray(latestFragment.allArrayVideourl));
      latestFragment.allListVideoName.add(String.valueOf(latestFragment.selectedItem.getVideoName()));
      latestFragment.allArrayVideoName = ((String[])latestFragment.allListVideoName.toArray(latestFragment.allArrayVideoName));
      latestFragment.allListVideoDuration.add(String.valueOf(latestFragment.selectedItem.getDuration()));
      latestFragment.allArrayVideoDuration = ((String[])latestFragment.allListVideoDuration.toArray(latestFragment.allArrayVideoDuration));
      latestFragment.allListVideoDesc.add(latestFragment.selectedItem.getDescription());
      latestFragment.allArrayVideoDesc = ((String[])latestFragment.allListVideoDesc.toArray(latestFragment.allArrayVideoDesc));
      latestFragment.allListImageUrl.add(latestFragment.selectedItem.getImageUrl());
      latestFragment.allArrayImageUrl = ((String[])latestFragment.allListImageUrl.toArray(latestFragment.allArrayImageUrl));
    }
    // Runs on every path while attached, including the fallback list and a failed parse.
    latestFragment.setAdapterToListview();
  }
}
