/*
 * Shows a list of promoted apps and starts a download when one is tapped. onCreate builds the view
 * holder and stores the context before initBackButton and initAdvList run, because both read those
 * fields. initAdvList gives the list an adapter over an empty list and sends an ad-wall request.
 * onRequestFinished replaces the list, either with only the ads named by the first "wall" tactic
 * or with all returned ads. A click shows the progress bar and hands the ad to AdDispatcher with
 * the one shared download callback.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.download.AdDispatcher;
import com.dravotra.sft.fresh.download.DownloadCallback;
import com.dravotra.sft.fresh.http.AdWallRequest;
import com.dravotra.sft.fresh.http.AdWallResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.AdTactic;
import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.AdvertisementAdapter;
import com.dravotra.sft.fresh.view.adapter.AdvertisementClickCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 应用推广列表
 */
public class AdvListActivity extends BaseActivity implements VoListener,
        AdvertisementClickCallback {

    private static final String TAG2 = AdvListActivity.class.getSimpleName();

    private AdvertisementAdapter adapter;

    private List<AppAdvertisement> advertisements = new ArrayList<AppAdvertisement>();

    ProductListViewHolder binding;

    Context context;

    /**
     * Created once per activity instance and reused for every click, so all downloads report to
     * the same listener.
     */
    DownloadCallback downloadCallback = new AdvApkDownloadListener(this);

    /**
     * Returns the first tactic whose action is "wall", or null if there is none. Calling equals on
     * the literal means a tactic with a null action is skipped rather than throwing.
     */
    private AdTactic findWallTactic(List<AdTactic> list){
        AdTactic tactic = null;

        for(AdTactic t : list){
            if("wall".equals(t.getAction())){

                tactic = t;
                break;
            }
        }

        return tactic;
    }

    /**
     * Linear search that returns the first ad with a matching id, so with duplicate ids the
     * earlier one wins. Returns null when no ad matches.
     */
    private AppAdvertisement findAdvertisementById(int id, List<AppAdvertisement> advs){
        AppAdvertisement adv = null;
        for (AppAdvertisement a : advs) {

            if (id == a.getId()) {

                adv = a;
                break;
            }
        }

        return adv;
    }

    /**
     * The result follows the tactic's id order, not the response order, and ids with no matching
     * ad are dropped. Example: ids [7, 3, 9] over ads with ids 3 and 7 gives [ad 7, ad 3].
     */
    private List<AppAdvertisement> resolveAdvertisements(List<AppAdvertisement> advs, AdTactic tactic){
        List<AppAdvertisement> advList = new ArrayList<AppAdvertisement>();
        List<Integer> ids = Arrays.asList(tactic.getAdvertisement_ids());
        for(Integer i : ids){
            AppAdvertisement adv = findAdvertisementById(i.intValue(), advs);

            if(adv != null) advList.add(adv);
        }
        return advList;
    }

    /**
     * The adapter is attached before loading starts, so the list already has an adapter when the
     * response replaces its contents.
     */
    private void initAdvList() {
        Logger.info(TAG2, "initAdvList :: advs= " + advertisements);
        binding.loadingLayout.setVisibility(View.GONE);
        adapter = new AdvertisementAdapter(this, advertisements, this);
        binding.productList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        loadAdvList();
    }

    private void loadAdvList() {
        binding.progressBar.setVisibility(View.VISIBLE);
        AdWallRequest pr = new AdWallRequest();
        pr.getParams().put("api_key", DeviceUtils.getMetaData(context, "aihuo_api_key"));

        RequestSender.send(context, pr, this);
    }

    /**
     * Null or empty input returns false, which makes onRequestFinished keep every returned ad.
     */
    private boolean hasWallTactic(List<AdTactic> list){

        if(list == null || list.size() == 0) return false;

        boolean has_wall = false;

        for(AdTactic t : list){

            if("wall".equals(t.getAction())){
                has_wall = true;
                break;
            }
        }

        return has_wall;
    }

    private void initBackButton() {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new AdvListBackListener(this));
    }


    /**
     * The loading layout doubles as the empty placeholder: it is visible only when the list is
     * null or empty.
     */
    private void updateEmptyView() {

        if(advertisements == null || advertisements.size() == 0)
            binding.loadingLayout.setVisibility(View.VISIBLE);
        else
            binding.loadingLayout.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRequestFinished(BaseResponse resp) {
        binding.progressBar.setVisibility(View.GONE);

        // A failed, null or differently typed response only hides the progress bar. The list keeps
        // its previous contents and the empty view is not updated.
        if (resp != null && resp instanceof AdWallResponse
                && ResultType.SUCCESS == resp.getResultType()) {
            AdWallResponse response = (AdWallResponse) resp;

            List<AdTactic> list = response.getTactics();
            if(hasWallTactic(list)){

                // hasWallTactic has just confirmed a "wall" tactic exists, so findWallTactic
                // returns non-null here.
                advertisements = resolveAdvertisements(response.getAdvertisements(), findWallTactic(list));
            }else{
                advertisements = response.getAdvertisements();
            }

            Logger.info(TAG2, "onRequestFinished:: advs=" + advertisements);

            // The field is reassigned rather than mutated, so the adapter must be handed the new
            // list reference before it is notified.
            adapter.setAdvertisements(advertisements);
            updateEmptyView();
        }
    }

    @Override
    public void onAdvertisementClick(AppAdvertisement adv) {
        Logger.info(TAG2, "onDownLoad :: adv = " + adv);
        binding.progressBar.setVisibility(View.VISIBLE);
        AdDispatcher.getInstance(context).download(downloadCallback, adv);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ProductListViewHolder(this);
        context = this;
        initBackButton();
        initAdvList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }


}
