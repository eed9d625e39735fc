/*
 * Drives a vertical list of service rows, each of which can expand to show the service's passes in
 * a swipeable pager, an InfoBucketAdapter list, a games list or a plain activation button,
 * depending on the service's type and code. The adapter keeps lists that run parallel to the data,
 * such as the expanded flag, the icon-loaded flag and the cached icon bitmap, and onBindViewHolder
 * reads them to rebuild each row from scratch. A tap on a row header closes every other row and
 * asks for a full rebind. It then either toggles this row's expanded flag or leaves the list for
 * another screen, and guests get a login prompt instead. Actions on passes, buckets, services and
 * games are handed to the MesServicesListner passed in.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.activity.boite_vocale.BoiteVocaleActivity;
import ma.inwi.selfcaremobile.activity.tutoriel.Tutoriel;
import ma.inwi.selfcaremobile.adapter.home.ZoomOutPageTransformer;
import ma.inwi.selfcaremobile.fragment.home.mes_services.ServicesFragment;
import ma.inwi.selfcaremobile.listners.mes_services.BouquetListner;
import ma.inwi.selfcaremobile.listners.mes_services.MesServicesListner;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.mes_services.BouquetInfo;
import ma.inwi.selfcaremobile.model.mes_services.Game;
import ma.inwi.selfcaremobile.model.mes_services.ServicesItem;
import ma.inwi.selfcaremobile.model.mes_services.ServicesPass;
import ma.inwi.selfcaremobile.utils.AuthImageDownloader;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import me.relex.circleindicator.CircleIndicator;

/**
 * Each row's look is derived on every bind from the item and the per-position flags, not from
 * leftover view state, so a recycled holder is reset by the bind itself.
 */
public class MesServicesListAdapter extends RecyclerView.Adapter<MesServicesListAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, or a new empty list when null was passed.
     */
    public List<ServicesItem> mData;
    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * Expanded flag per position, parallel to mData; closeOthers and the click handler keep at
     * most the tapped row set after a header tap.
     */
    public List<Boolean> oppened;
    /**
     * This and counters get one entry per item in the constructor, like the other parallel lists.
     */
    public List<Boolean> checked;
    public List<Integer> counters;
    /**
     * TRUE once a position's icon is in bitmaps, which makes later binds use the cached bitmap
     * instead of the image loader.
     */
    public List<Boolean> iconLoaded;
    /**
     * Icon per position: a placeholder decoded in the constructor, replaced by the voice-box
     * drawable or by the image the loader delivers.
     */
    public List<Bitmap> bitmaps;
    /**
     * Holds the list last returned by listner.getGames() during a bind of the GAME row.
     */
    public List<Game> games;
    public ServicesFragmentAdapter adapter;
    /**
     * Taken from the hosting activity and shared by every row's ServicesFragmentAdapter.
     */
    public FragmentManager fragmentManager;
    public DisplayImageOptions optioons;
    public ImageLoaderConfiguration config;
    /**
     * The library's single shared loader, initialised on the first icon load.
     */
    public ImageLoader imageLoader;
    public boolean isGuest;
    /**
     * Built on the first guest tap and reused for every later one.
     */
    public DialogPlus wsDialogGuest;
    public ServicesItem service;

    public List<Line> lines;
    public String selectedMdn;

    public MesServicesListner listner;

    /**
     * Sets every flag except the given position to false and leaves that position untouched, so
     * the caller can toggle it afterwards; with flags [T, F, T] and position 2 the result is [F,
     * F, T].
     */
    private void closeOthers(int position) {
        for (int i = 0; i < oppened.size(); i++) {
            if (i != position) {
                oppened.set(i, new Boolean(false));
            }
        }
    }

    // data is passed into the constructor
    public MesServicesListAdapter(Activity context, List<ServicesItem> data, List<Line> lines, String selectedMdn, MesServicesListner listner, boolean isGuest) {
        // The context must be a FragmentActivity, because it is cast further down to reach the
        // support fragment manager.
        this.isGuest = isGuest;
        this.mData = data;
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }

        this.mContext = context;
        this.lines = lines;
        this.selectedMdn = selectedMdn;
        this.mInflater = LayoutInflater.from(context);
        this.listner = listner;
        oppened = new ArrayList();
        checked = new ArrayList();
        counters = new ArrayList();
        iconLoaded = new ArrayList();
        bitmaps = new ArrayList();
        games = new ArrayList();
        // The parallel lists are sized once here from the data, so the data list must not grow
        // later: isOppened and iconLoaded.get would go out of range for the new positions.
        for (ServicesItem item : mData) {
            oppened.add(new Boolean(false));
            checked.add(new Boolean(Boolean.FALSE));
            iconLoaded.add(new Boolean(Boolean.FALSE));
            bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.icone_info_password));
            counters.add(Integer.valueOf(0));

        }
        fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        service = service;
    }

    /**
     * Stores the given code under the same preference key, replacing any earlier value; a null
     * code is stored as an empty value.
     */
    private void saveSatisfactionSurveySubTarget(String subTarget) {
        if (SharedPreferencesUtil.getValue(mContext, "satisfactionSurveySubTarget") != null) {
            SharedPreferencesUtil.remove(mContext, "satisfactionSurveySubTarget");
        }

        String finalValueReturned = subTarget == null ? "" : subTarget;
        SharedPreferencesUtil.putString(mContext, "satisfactionSurveySubTarget", finalValueReturned);
    }

    private boolean isOppened(int position) {
        return oppened.get(position).booleanValue();
    }

    private void setOppened(int position, Boolean isOppend) {
        oppened.set(position, isOppend);
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public MesServicesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, as RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mes_services_list_item, parent, false);
        return new MesServicesListAdapter.ViewHolder(view);
    }

    // get services by service position
    public ServicesItem getItem(int id) {
        return mData.get(id);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items move.
        return position;
    }

    @Override
    public int getItemCount() {
        // mData is never null after the constructor, so this is simply the item count.
        return (mData != null) ? mData.size() : 0;
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field below is filled by ButterKnife.bind in the constructor through the generated
         * binding.
         */
        @BindView(R.id.services_item_viewpager_indicator)
        public CircleIndicator indicator;

        @BindView(R.id.services_item_title)
        public TextView title;

        @BindView(R.id.description)
        public TextView description;

        @BindView(R.id.activer)
        public TextView activer;

        @BindView(R.id.service_item_payersur_facture)
        public TextView payerSurFacture;

        @BindView(R.id.service_item_payersur_solde)
        public TextView payerSurSolde;

        @BindView(R.id.no_voice_pass)
        public TextView noResult;

        @BindView(R.id.layout_pass)
        public LinearLayout layoutPass;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.dividerView)
        public View divider1;

        @BindView(R.id.services_item_viewpager)
        public ViewPager viewPager;

        @BindView(R.id.services_item)
        public RelativeLayout itemTopLayout;

        @BindView(R.id.services_item_hidden_layout)
        public LinearLayout hiddenLayout;

        @BindView(R.id.services_item_indicateur)
        public ImageView indicateur;

        @BindView(R.id.services_item_img)
        public ImageView serviceIcone;

        @BindView(R.id.loader)
        public AVLoadingIndicatorView loader;

        @BindView(R.id.bouquet_listview)
        public RecyclerView bouquetList;

        @BindView(R.id.services_listview_container)
        public RelativeLayout listviewContainer;

        @BindView(R.id.services_item_viewpager_container)
        public LinearLayout viewpagerContainer;

        @BindView(R.id.game_listview)
        public RecyclerView gamesList;

        @BindView(R.id.loader_games)
        public AVLoadingIndicatorView gamesLoader;

        @BindView(R.id.no_games_found)
        public TextView noGamesFound;


        /**
         * Rebuilt on every bind, so a recycled holder never shows the previous item's passes.
         */
        public ServicesFragmentAdapter pagerAdapter;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Resets the three views that the type checks below change, before a possibly recycled
        // holder is reused; a null item keeps only this reset.
        holder.activer.setVisibility(View.VISIBLE);
        holder.description.setVisibility(View.VISIBLE);
        holder.noResult.setVisibility(View.GONE);

        if (getItem(position) != null) {
            ServicesItem service = getItem(position);

            // The voice-box row uses a bundled drawable: the decoded bitmap is cached, and
            // iconLoaded is set so the network load further down is skipped. If decoding returns
            // null, the drawable is set directly.
            if (service.getCodeService().equals("VOCAL_BOX")) {
                Bitmap image = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.config_vocal_box);
                bitmaps.set(position, image);
                if (image == null) {
                    holder.serviceIcone.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.config_vocal_box));
                }
                iconLoaded.set(position, Boolean.TRUE);
            }


            // Picks between the activation button and the no-result label. The checks run in
            // order, so WITHOUT_OPTIONS wins over GAME, and only other services fall through to
            // the empty-options test; getOptions must not return null for them.
            if (service.getServiceType().equalsIgnoreCase("WITHOUT_OPTIONS")) {
                holder.activer.setVisibility(View.VISIBLE);
                holder.noResult.setVisibility(View.GONE);
            } else if (service.getCodeService().equalsIgnoreCase("GAME")) {
                holder.noResult.setVisibility(View.GONE);
                holder.activer.setVisibility(View.GONE);
            } else if (service.getOptions().size() == 0 || service.getOptions().isEmpty()) {
                holder.activer.setVisibility(View.GONE);
                holder.noResult.setVisibility(View.VISIBLE);
            } else {
                holder.activer.setVisibility(View.VISIBLE);
                holder.noResult.setVisibility(View.GONE);
            }
            // bind pass view pager adapter

            holder.pagerAdapter = new ServicesFragmentAdapter(fragmentManager);

            // Every service reaches this size check, so getOptions must be non-null for all items.
            // INFO_BUCKET rows never get a pager even when they have options.
            if (service.getOptions().size() > 0 && !service.getCodeService().equalsIgnoreCase("INFO_BUCKET")) {
                for (ServicesPass option : service.getOptions()) {
                    // Each option becomes one page; the name joins the service id and option id,
                    // so service 12 with option 3 gives "service123".
                    holder.pagerAdapter.addFragment(ServicesFragment.newInstance(option), "service" + service.getId() + option.getId());
                }

                // Gives the pager a fresh unique id on every bind, instead of the single id it has
                // in the row layout.
                holder.viewPager.setId(View.generateViewId());
                holder.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                // A page margin of -80 dp, converted to pixels, overlaps the neighbouring pages
                // with the current one, while ZoomOutPageTransformer scales them.
                holder.viewPager.setPageMargin(Utils.convertDpToPixels(-80.0F, mContext));

                holder.viewPager.setAdapter(holder.pagerAdapter);
                // Keeps every option page alive; with 3 options the limit is 3, so no page is
                // destroyed while swiping.
                holder.viewPager.setOffscreenPageLimit(service.getOptions().size());
                holder.indicator.setViewPager(holder.viewPager);

                // The stored language must be non-null here and in every later language check, as
                // equals is called on it. French starts on the first pass and other languages
                // start on the last, so with 3 options the pager opens on page 2.
                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                    holder.viewPager.setCurrentItem(0);
                } else {
                    int currentPos = service.getOptions().isEmpty() ? 0 : service.getOptions().size() - 1;
                    holder.viewPager.setCurrentItem(currentPos);
                }
                holder.pagerAdapter.notifyDataSetChanged();


            } else if (service.getCodeService().equalsIgnoreCase("INFO_BUCKET") && service.getInfoBucket().size() > 0) {

                LinearLayoutManager horizontalLayoutManager =
                        new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

                holder.bouquetList.setLayoutManager(horizontalLayoutManager);


                // Bucket taps are forwarded to the adapter's own listener, which keeps
                // InfoBucketAdapter independent of it.
                InfoBucketAdapter adapter = new InfoBucketAdapter(service.getInfoBucket(), mContext, new BouquetListner() {
                    @Override
                    public void getBouquet(BouquetInfo bouquetInfo) {
                        listner.getBouquet(bouquetInfo);
                    }
                });

                holder.bouquetList.setAdapter(adapter);

            } else if (service.getCodeService().equalsIgnoreCase("GAME")) {

                // Fetches the games on every bind of the GAME row; a null result leaves the list
                // and label as they were.
                games = listner.getGames();

                if (games == null || games.isEmpty()) {

                    if (games != null) {
                        //display no games found label
                        holder.noGamesFound.setVisibility(View.VISIBLE);
                    }
                } else if (!games.isEmpty()) {
                    holder.noGamesFound.setVisibility(View.GONE);

                    GamesListAdapter adapter = new GamesListAdapter(mContext, games, listner);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    holder.gamesList.setLayoutManager(linearLayoutManager);
                    holder.gamesList.setAdapter(adapter);
                }

            } else {

                // Rows that are neither a pager nor a bucket list nor GAME hide the games widgets
                // that a recycled holder may still show.
                holder.gamesLoader.setVisibility(View.GONE);
                holder.noGamesFound.setVisibility(View.GONE);
            }

            // bind title
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {


                holder.title.setText(service.getLabel());

                // A description shows for WITHOUT_OPTIONS services and for non-GAME services that
                // have passes; every other row hides it.
                if (service.getServiceType().equalsIgnoreCase("WITHOUT_OPTIONS") || (!service.getCodeService().equalsIgnoreCase("GAME") && service.getOptions().size() != 0 && !service.getOptions().isEmpty())) {
                    holder.description.setVisibility(View.VISIBLE);
                    holder.description.setText(service.getDescription());
                } else {
                    holder.description.setVisibility(View.GONE);
                }

            } else {

                holder.title.setText(service.getLabelAr());
                if (service.getServiceType().equalsIgnoreCase("WITHOUT_OPTIONS") || (!service.getCodeService().equalsIgnoreCase("GAME") && service.getOptions().size() != 0 && !service.getOptions().isEmpty())) {
                    holder.description.setVisibility(View.VISIBLE);
                    holder.description.setText(service.getDescriptionAr());
                } else {
                    holder.description.setVisibility(View.GONE);

                }
            }
            // The emptiness test reads the description of the current language.
            if ("".equals(SharedPreferencesUtil.getValue(mContext, "language").equals("fr") ? service.getDescription() : service.getDescriptionAr())) {
                holder.description.setVisibility(View.GONE);
            }

            // Applies the expanded or collapsed look from the stored flag; the click handler
            // changes the flag and relies on this code to redraw the row.
            if (isOppened(position)) {
                holder.hiddenLayout.setVisibility(View.VISIBLE);
                // An expanded SPECIFIC row shows the pager only when the service has passes, and
                // hides the list container.
                if (service.getServiceType().equalsIgnoreCase("SPECIFIC") && !service.getCodeService().equalsIgnoreCase("INFO_BUCKET")) {
                    holder.listviewContainer.setVisibility(View.GONE);
                    if (service.getOptions().size() == 0 || service.getOptions().isEmpty()) {
                        holder.viewpagerContainer.setVisibility(View.GONE);
                    } else {
                        holder.viewpagerContainer.setVisibility(View.VISIBLE);
                        holder.viewPager.setVisibility(View.VISIBLE);
                        holder.indicator.setVisibility(View.VISIBLE);
                    }
                } else if (service.getCodeService().equalsIgnoreCase("INFO_BUCKET")) {
                    holder.viewpagerContainer.setVisibility(View.GONE);
                    holder.listviewContainer.setVisibility(View.VISIBLE);
                    holder.gamesList.setVisibility(View.GONE);
                    holder.gamesLoader.setVisibility(View.GONE);
                    //display bouquet list
                    holder.bouquetList.setVisibility(View.VISIBLE);


                } else if (service.getCodeService().equalsIgnoreCase("GAME")) {
                    holder.viewpagerContainer.setVisibility(View.GONE);
                    holder.listviewContainer.setVisibility(View.VISIBLE);
                    holder.bouquetList.setVisibility(View.GONE);
                    holder.gamesLoader.setVisibility(View.GONE);
                    //display game list
                    holder.gamesList.setVisibility(View.VISIBLE);

                } else if (service.getServiceType().equalsIgnoreCase("WITHOUT_OPTIONS")) {
                    // A WITHOUT_OPTIONS row keeps the pager container but hides the pager and
                    // indicator, so only the rest of that container shows.
                    holder.viewpagerContainer.setVisibility(View.VISIBLE);
                    holder.viewPager.setVisibility(View.GONE);
                    holder.listviewContainer.setVisibility(View.GONE);
                    holder.indicator.setVisibility(View.GONE);
                }
                // The expanded look hides both dividers, turns the arrow up, uses the bold font of
                // the current language and the highlight color on a white background.
                holder.divider.setVisibility(View.GONE);
                holder.divider1.setVisibility(View.GONE);
                holder.indicateur.setImageResource(R.drawable.icn_line_arrow_top);
                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                    Utils.changeTextviewFont(mContext, holder.title, "inwi-semibold.otf");
                } else {
                    Utils.changeTextviewFont(mContext, holder.title, "hacen_casablanca_heavy.ttf");
                }
                holder.title.setTextColor(mContext.getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));

                holder.layoutPass.setBackgroundResource(R.color.colorWhite);
            } else {

                holder.hiddenLayout.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
                holder.divider1.setVisibility(View.VISIBLE);

                // Collapsed rows that can expand show a down arrow; the others show a side arrow
                // that points right in French and left otherwise.
                if (service.getCodeService().equalsIgnoreCase("GAME") || service.getServiceType().equalsIgnoreCase("SPECIFIC") || service.getServiceType().equalsIgnoreCase("WITHOUT_OPTIONS")) {
                    holder.indicateur.setImageResource(R.drawable.icn_line_arrow_bottom);
                } else if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                    holder.indicateur.setImageResource(R.drawable.icn_line_arrow_right);
                } else {
                    holder.indicateur.setImageResource(R.drawable.icn_line_arrow_left);
                }

                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                    Utils.changeTextviewFont(mContext, holder.title, "inwi-light.otf");
                } else {
                    Utils.changeTextviewFont(mContext, holder.title, "hacen_casablanca_light.ttf");
                }
                holder.title.setTextColor(mContext.getResources().getColor(R.color.line_424242));

                holder.layoutPass.setBackgroundResource(R.color.color_f6f6f8);
            }

            // Only positions without a cached icon go through the image loader; the listener below
            // fills the cache, so later binds take the else branch.
            if (iconLoaded.get(position).equals(Boolean.FALSE)) {
                config = new ImageLoaderConfiguration.Builder(mContext).imageDownloader(new AuthImageDownloader(mContext)).build();

                optioons = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).cacheInMemory(true).cacheOnDisk(true).build();

                // Overwrites the item's icon address with one built from its id before loading.
                service.setIcon("https://selfcare.example/v2/resources/service/" + service.getId());
                imageLoader = ImageLoader.getInstance();
                // The configuration built above only takes effect on the first init; later binds
                // reuse the loader as first set up.
                if (!imageLoader.isInited()) {
                    imageLoader.init(config);
                }


                imageLoader.displayImage(service.getIcon(), holder.serviceIcone, optioons, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // On failure only the loader view is hidden and the loading image set by
                        // the options stays. iconLoaded stays FALSE for non-voice-box rows, so the
                        // next bind tries again.
                        holder.loader.setVisibility(View.GONE);
                        if (service.getCodeService().equals("VOCAL_BOX")) {
                            Bitmap image = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.config_vocal_box);
                            if (image == null) {
                                holder.serviceIcone.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.config_vocal_box));
                            }
                            iconLoaded.set(position, Boolean.TRUE);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        holder.loader.setVisibility(View.GONE);
                        // Caches the image under the position captured at bind time, even if the
                        // holder has been recycled since.
                        bitmaps.set(position, loadedImage);
                        iconLoaded.set(position, Boolean.TRUE);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }


                });
            } else {
                // Cached path: shows the stored bitmap, falling back to the drawable for the
                // voice-box row when no bitmap was decoded.
                holder.serviceIcone.setImageBitmap(bitmaps.get(position));
                if (bitmaps.get(position) == null && service.getCodeService().equals("VOCAL_BOX")) {
                    holder.serviceIcone.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.config_vocal_box));
                }
                holder.loader.setVisibility(View.GONE);
            }


            // Kept in a local because inside the anonymous listener this refers to the listener,
            // not the adapter.
            MesServicesListAdapter adapter = this;
            holder.itemTopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Guests only get the login prompt; no row is opened or closed.
                    if (!isGuest) {

                        // Closes every other row, then asks for a rebind. The rebind runs on a
                        // later layout pass, so it sees the flag that the branches below set for
                        // this row.
                        closeOthers(position);
                        adapter.notifyDataSetChanged();

                        // REDIRECTION rows leave the list: the voice-box row opens
                        // BoiteVocaleActivity with the selected line and all lines, and the others
                        // open their web address in whichever app handles it.
                        if (service.getServiceType().equalsIgnoreCase("REDIRECTION")) {
                            Bundle params = new Bundle();
                            if ("VOCAL_BOX".equals(service.getCodeService())) {
                                FirebaseAnalytics.getInstance(mContext).logEvent("consulter_boite_vocale", params);
                                Intent boiteVocaleIntent = new Intent(mContext, BoiteVocaleActivity.class);
                                boiteVocaleIntent.putExtra("selectedMdn", selectedMdn);
                                // The cast requires lines to be an ArrayList or null; any other
                                // List type throws here.
                                boiteVocaleIntent.putExtra("lines", (ArrayList) lines);
                                mContext.startActivity(boiteVocaleIntent);
                            } else {
                                // Records the service code for the satisfaction survey before
                                // leaving the app.
                                saveSatisfactionSurveySubTarget(service.getCodeService());
                                FirebaseAnalytics.getInstance(mContext).logEvent("visiter_page_service", params);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(service.getUrlWeb()));
                                // Opens the address only when some installed activity can handle
                                // it, so no exception is thrown when none can.
                                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                    mContext.startActivity(intent);
                                }
                            }
                        } else if (service.getServiceType().equalsIgnoreCase("WITHOUT_OPTIONS")) {
                            // Toggles the row: the views are changed at once for immediate
                            // feedback, and the flag makes the pending rebind draw the same state.
                            adapter.notifyDataSetChanged();
                            holder.viewpagerContainer.setVisibility(View.VISIBLE);
                            holder.listviewContainer.setVisibility(View.GONE);

                            if (isOppened(position)) {
                                holder.hiddenLayout.setVisibility(View.GONE);
                                holder.divider.setVisibility(View.VISIBLE);
                                holder.divider1.setVisibility(View.VISIBLE);
                                setOppened(position, Boolean.FALSE);
                                holder.indicateur.setImageResource(R.drawable.icn_line_arrow_bottom);
                                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                                    Utils.changeTextviewFont(mContext, holder.title, "inwi-light.otf");
                                } else {
                                    Utils.changeTextviewFont(mContext, holder.title, "hacen_casablanca_light.ttf");
                                }
                                holder.title.setTextColor(mContext.getResources().getColor(R.color.line_424242));
                                holder.layoutPass.setBackgroundResource(R.color.color_f6f6f8);
                            } else {
                                holder.hiddenLayout.setVisibility(View.VISIBLE);
                                holder.divider.setVisibility(View.GONE);
                                holder.divider1.setVisibility(View.GONE);
                                setOppened(position, Boolean.TRUE);
                                holder.indicateur.setImageResource(R.drawable.icn_line_arrow_top);
                                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                                    Utils.changeTextviewFont(mContext, holder.title, "inwi-semibold.otf");
                                } else {
                                    Utils.changeTextviewFont(mContext, holder.title, "hacen_casablanca_heavy.ttf");
                                }
                                holder.title.setTextColor(mContext.getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));
                                holder.layoutPass.setBackgroundResource(R.color.colorWhite);
                            }


                        } else if (service.getServiceType().equalsIgnoreCase("SPECIFIC") && !service.getCodeService().equalsIgnoreCase("INFO_BUCKET")) {
                            adapter.notifyDataSetChanged();
                            holder.viewpagerContainer.setVisibility(View.VISIBLE);
                            holder.listviewContainer.setVisibility(View.GONE);


                            if (isOppened(position)) {
                                holder.hiddenLayout.setVisibility(View.GONE);
                                holder.divider.setVisibility(View.VISIBLE);
                                holder.divider1.setVisibility(View.VISIBLE);
                                setOppened(position, Boolean.FALSE);
                                holder.indicateur.setImageResource(R.drawable.icn_line_arrow_bottom);
                                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                                    Utils.changeTextviewFont(mContext, holder.title, "inwi-light.otf");
                                } else {
                                    Utils.changeTextviewFont(mContext, holder.title, "hacen_casablanca_light.ttf");
                                }
                                holder.title.setTextColor(mContext.getResources().getColor(R.color.line_424242));

                                holder.layoutPass.setBackgroundResource(R.color.color_f6f6f8);
                            } else {

                                holder.hiddenLayout.setVisibility(View.VISIBLE);
                                holder.divider.setVisibility(View.GONE);
                                holder.divider1.setVisibility(View.GONE);
                                setOppened(position, Boolean.TRUE);
                                // On opening, the pager is reset to its first pass in French or
                                // its last pass otherwise, as in the bind.
                                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                                    holder.viewPager.setCurrentItem(0);
                                } else {
                                    int currentPos = service.getOptions().isEmpty() ? 0 : service.getOptions().size() - 1;
                                    holder.viewPager.setCurrentItem(currentPos);
                                }

                                holder.indicateur.setImageResource(R.drawable.icn_line_arrow_top);
                                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                                    Utils.changeTextviewFont(mContext, holder.title, "inwi-semibold.otf");
                                } else {
                                    Utils.changeTextviewFont(mContext, holder.title, "hacen_casablanca_heavy.ttf");
                                }
                                holder.title.setTextColor(mContext.getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));

                                holder.layoutPass.setBackgroundResource(R.color.colorWhite);
                            }
                        } else if (service.getServiceType().equalsIgnoreCase("WEB_VIEW")) {

                            Bundle params = new Bundle();
                            if ("VOCAL_BOX".equals(service.getCodeService())) {
                                FirebaseAnalytics.getInstance(mContext).logEvent("consulter_boite_vocale", params);
                                Intent boiteVocaleIntent = new Intent(mContext, BoiteVocaleActivity.class);
                                boiteVocaleIntent.putExtra("selectedMdn", selectedMdn);
                                boiteVocaleIntent.putExtra("lines", (ArrayList) lines);
                                mContext.startActivity(boiteVocaleIntent);
                            } else if (service.getCodeService().equalsIgnoreCase("ANGHAMI")) {
                                saveSatisfactionSurveySubTarget(service.getCodeService());
                                FirebaseAnalytics.getInstance(mContext).logEvent("visiter_page_service", params);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(service.getUrlWeb()));
                                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                    mContext.startActivity(intent);
                                }
                            } else {
                                saveSatisfactionSurveySubTarget(service.getCodeService());
                                FirebaseAnalytics.getInstance(mContext).logEvent("visiter_page_service", params);
                                Intent genericWebViewActivity = new Intent(mContext, GenericWebViewActivity.class);
                                genericWebViewActivity.putExtra("url", service.getUrlWeb());
                                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                                    genericWebViewActivity.putExtra("title", service.getLabel());
                                } else {
                                    genericWebViewActivity.putExtra("title", service.getLabelAr());
                                }
                                // CLEAR_TOP reuses a GenericWebViewActivity already in the task
                                // and closes any activities above it.
                                genericWebViewActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(genericWebViewActivity);
                            }

                        } else if (service.getCodeService().equalsIgnoreCase("INFO_BUCKET") || service.getCodeService().equalsIgnoreCase("GAME")) {
                            // Bucket and game rows toggle like the others, but show the list
                            // container instead of the pager container.
                            adapter.notifyDataSetChanged();
                            holder.viewpagerContainer.setVisibility(View.GONE);
                            holder.listviewContainer.setVisibility(View.VISIBLE);


                            if (isOppened(position)) {
                                holder.hiddenLayout.setVisibility(View.GONE);
                                holder.divider.setVisibility(View.VISIBLE);
                                holder.divider1.setVisibility(View.VISIBLE);
                                setOppened(position, Boolean.FALSE);
                                holder.indicateur.setImageResource(R.drawable.icn_line_arrow_bottom);
                                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                                    Utils.changeTextviewFont(mContext, holder.title, "inwi-light.otf");
                                } else {
                                    Utils.changeTextviewFont(mContext, holder.title, "hacen_casablanca_light.ttf");
                                }
                                holder.title.setTextColor(mContext.getResources().getColor(R.color.line_424242));

                            } else {
                                holder.hiddenLayout.setVisibility(View.VISIBLE);
                                holder.divider.setVisibility(View.GONE);
                                holder.divider1.setVisibility(View.GONE);
                                // Opening the GAME row shows its list only after a 1000 ms delay,
                                // when the posted task hides the games loader.
                                if (service.getCodeService().equalsIgnoreCase("GAME")) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //hide loading indicator
                                            holder.gamesLoader.setVisibility(View.GONE);

                                            //Display game list
                                            holder.gamesList.setVisibility(View.VISIBLE);
                                        }
                                    }, 1000);
                                }
                                setOppened(position, Boolean.TRUE);
                                holder.indicateur.setImageResource(R.drawable.icn_line_arrow_top);
                                if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                                    Utils.changeTextviewFont(mContext, holder.title, "inwi-semibold.otf");
                                } else {
                                    Utils.changeTextviewFont(mContext, holder.title, "hacen_casablanca_heavy.ttf");
                                }
                                holder.title.setTextColor(mContext.getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));

                            }



                        }
                    } else {
                        displayGuestDialog();
                    }

                }
            });


            // WITHOUT_OPTIONS rows activate the whole service by code; every other row activates
            // the pass on the current pager page.
            if (service.getServiceType().equalsIgnoreCase("WITHOUT_OPTIONS")) {
                holder.activer.setText(mContext.getResources().getString(R.string.refill_advance_activate));
                holder.activer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listner.activerService(service.getCodeService());
                    }
                });

            } else {
                holder.activer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the pager's current page as the index into the options, so with the
                        // last of 3 pages showing it sends option 2; rows with no options have the
                        // button hidden by the bind.
                        listner.aciverMonPass(service.getOptions().get(holder.viewPager.getCurrentItem()), getItem(position));
                    }
                });

            }
        }


    }

    /**
     * Shows the login prompt for guests. The dialog is built on the first call and reused after
     * that, so the view inflated on later calls is not shown.
     */
    private void displayGuestDialog() {

        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View wsDialogView = inflater.inflate(R.layout.popin_login_guest, null);

        if (wsDialogGuest == null) {
            // The dialog is centered and cannot be cancelled by tapping outside or pressing back,
            // so the validate and close buttons are the only ways out.
            wsDialogGuest = DialogPlus.newDialog(mContext)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(wsDialogView))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                // Validate dismisses the dialog and opens Tutoriel with CLEAR_TOP;
                                // close only dismisses it.
                                case R.id.validate:
                                    if (wsDialogGuest != null) {
                                        wsDialogGuest.dismiss();
                                        Intent tutoriel = new Intent(mContext, Tutoriel.class);
                                        tutoriel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        mContext.startActivity(tutoriel);
                                    }
                                    break;
                                case R.id.close:
                                    if (wsDialogGuest != null) {
                                        wsDialogGuest.dismiss();
                                    }
                                    break;

                            }
                        }
                    }).create();
        }

        wsDialogGuest.show();
    }

}
