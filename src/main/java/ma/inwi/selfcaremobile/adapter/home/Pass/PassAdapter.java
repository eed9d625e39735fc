/*
 * Shows a vertical list of pass categories whose rows expand to offer a horizontal strip of
 * sub-categories and a swipeable pager of that sub-category's products, each purchasable through
 * payment buttons. Per-position state lives in two lists kept in step with passes: oppened says
 * whether a row is expanded, and performClick says whether its first sub-category has already been
 * auto-selected. onBindViewHolder hands each row to prepareView, which styles it as expanded or
 * collapsed and, when expanded, calls manageSubCategories to build the strip and the pager. Taps
 * on a row header or a sub-category change that state and call notifyDataSetChanged, so every row
 * is rebuilt from it. A purchase leaves through buyPass to the BuyPassLitener.
 */
package ma.inwi.selfcaremobile.adapter.home.Pass;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.adapter.home.ZoomOutPageTransformer;
import ma.inwi.selfcaremobile.adapter.home.mes_services.ServicesFragmentAdapter;
import ma.inwi.selfcaremobile.fragment.home.Pass.PassFragment;
import ma.inwi.selfcaremobile.listners.Pass.BuyPassLitener;
import ma.inwi.selfcaremobile.listners.Pass.SubCategorieRecyclerViewSelectedItem;
import ma.inwi.selfcaremobile.model.Pass.Pass;
import ma.inwi.selfcaremobile.model.Pass.PassItem;
import ma.inwi.selfcaremobile.model.Pass.PassItemProduct;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import me.relex.circleindicator.CircleIndicator;

public class PassAdapter extends RecyclerView.Adapter<PassAdapter.ViewHolder> {

    public Context mContext;
    public List<Pass> passes;
    public LayoutInflater mInflater;
    /**
     * One flag per pass position, true when that row is expanded. initializeData fills it, and
     * prepareView reads it on every bind.
     */
    public List<Boolean> oppened;
    public FragmentManager fragmentManager;
    /**
     * One flag per position, true once the first sub-category of an expanded row has been clicked
     * automatically. It is reset to false whenever the row is opened, so the auto-click runs again
     * for that opening.
     */
    public List<Boolean> performClick;
    public List<Integer> clickedPositions;
    public List<String> listPaymentMethod = new ArrayList<>();
    public List<String> listPaymentMethod1 = new ArrayList<>();
    public List<String> listPaymentMethod2 = new ArrayList<>();
    public List<String> listPaymentMethod3 = new ArrayList<>();
    public List<String> listPaymentMethod4 = new ArrayList<>();
    public BuyPassLitener mListener;
    /**
     * Index of the last sub-category tapped, shared by all rows. It is passed as the initial
     * selection whenever a sub-category adapter is built.
     */
    public int selectedSubCategory;
    /**
     * Replaced on every manageSubCategories call, so it always refers to the strip of the most
     * recently bound expanded row.
     */
    public SubCategoriesRecyclerViewAdapter subCategoriesAdapter;
    public RecyclerView.LayoutManager subCategoriesLayoutManager;
    public Pass openedPass;
    public Boolean onBill;
    public String typeBalance;
    public String category;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mes_pass_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.viewPager.invalidate();
        viewHolder.viewPager.destroyDrawingCache();
        clickedPositions.clear();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getCategoryItem(position) != null) {
            // The header click handler writes this key, and it is removed again here on each bind.
            SharedPreferencesUtil.remove(mContext, "openedPass");
            Pass pas = getCategoryItem(position);
            // A pass with a null or empty sub-category list has no first sub-category.
            PassItem passItem = (pas.getList() != null && !pas.getList().isEmpty()) ? pas.getList().get(0) : null;
            holder.title.setText(pas.getLabel());
            // A new pager adapter is created on every bind and kept on the holder.
            // manageSubCategories then refills it with this row's product pages.
            ServicesFragmentAdapter adapter = new ServicesFragmentAdapter(fragmentManager);
            holder.servicesAdapter = adapter;
            prepareView(holder.layoutPass, pas, position, holder.viewPager, holder.hiddenLayout, holder.viewpagerContainer, holder.listviewContainer, holder.divider, holder.divider1, holder.indicateur, holder.title, holder.itemTopLayout, holder.indicator, holder.hiddenLayout, adapter, passItem, holder.subCategoriesRecyclerView, holder);

        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.payment_mode_layout)
        public LinearLayout paymentModeLayout;

        @BindView(R.id.activate_onbill)
        public TextView activateOnbill;

        @BindView(R.id.activate_recharge)
        public TextView activateRecharge;

        @BindView(R.id.activate_card)
        public TextView activateCard;

        @BindView(R.id.pass_item_title)
        public TextView title;

        @BindView(R.id.divider)
        public View divider;
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.dividerView)
        public View divider1;

        @BindView(R.id.services_item_viewpager_indicator)
        public CircleIndicator indicator;

        @BindView(R.id.services_item_viewpager)
        public ViewPager viewPager;

        @BindView(R.id.services_item)
        public RelativeLayout itemTopLayout;

        @BindView(R.id.services_item_hidden_layout)
        public LinearLayout hiddenLayout;

        @BindView(R.id.layout_pass)
        public LinearLayout layoutPass;

        @BindView(R.id.services_item_indicateur)
        public ImageView indicateur;

        @BindView(R.id.services_item_img)
        public ImageView serviceIcone;

        public ServicesFragmentAdapter servicesAdapter;

        @BindView(R.id.bouquet_listview)
        public RecyclerView bouquetList;

        @BindView(R.id.services_listview_container)
        public RelativeLayout listviewContainer;

        @BindView(R.id.services_item_viewpager_container)
        public RelativeLayout viewpagerContainer;

        @BindView(R.id.pay_by_error)
        public TextInputLayout payByError;

        @BindView(R.id.subcategories_recycler_view)
        public RecyclerView subCategoriesRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The context must be a FragmentActivity, because it is cast to one to obtain the fragment
     * manager for the product pagers. A null passes list becomes an empty list, so sizes and
     * indexing below work on it.
     */
    public PassAdapter(Activity context, List<Pass> passes, String balanceCode, BuyPassLitener listener, String category) {
        mListener = listener;
        this.passes = passes;
        if (this.passes == null) {
            this.passes = new ArrayList<>();
        }
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        oppened = new ArrayList<>();
        performClick = new ArrayList<>();
        clickedPositions = new ArrayList<>();
        fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        selectedSubCategory = 0;
        typeBalance = balanceCode;
        this.category = category;
        // Loads localized labels for the payment-method lists: list 1 holds card, list 2 refill,
        // list 3 bill and refill, list 4 bill and card.
        listPaymentMethod1.add(mContext.getResources().getString(R.string.pay_using_bank_card));

        listPaymentMethod2.add(mContext.getResources().getString(R.string.pay_using_refill));
        listPaymentMethod3.add(mContext.getResources().getString(R.string.pay_using_bill));
        listPaymentMethod3.add(mContext.getResources().getString(R.string.pay_using_refill));
        listPaymentMethod4.add(mContext.getResources().getString(R.string.pay_using_bill));
        listPaymentMethod4.add(mContext.getResources().getString(R.string.pay_using_bank_card));
        listPaymentMethod.add("");

        onBill = false;
        // Must run after typeBalance is assigned, because it uses that code to decide which rows
        // start expanded.
        initializeData();
        SharedPreferencesUtil.remove(mContext, "openedPass");
    }

    /**
     * Returns the pass at a list position. The constructor keeps passes non-null, so a position
     * outside 0 to size minus 1 throws from List.get instead of returning null.
     */
    public Pass getCategoryItem(int id) {
        if (passes != null)
            return passes.get(id);
        else return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position, and onCreateViewHolder runs about once per row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {

        return passes != null ? passes.size() : 0;
    }

    /**
     * Appends one oppened entry and one performClick entry per pass, in list order. A row starts
     * expanded only when both typeBalance and the pass code are non-null and they match ignoring
     * case. Example: codes ["A", null, "b"] with balanceCode "B" give oppened [false, false,
     * true].
     */
    public void initializeData() {
        for (int i = 0; i < passes.size(); i++) {
            if (typeBalance != null) {
                if (passes.get(i).getCode() != null) {
                    if (passes.get(i).getCode().equalsIgnoreCase(typeBalance)) {
                        oppened.add(new Boolean(true));
                    } else {
                        oppened.add(new Boolean(false));
                    }
                } else {
                    oppened.add(new Boolean(false));
                }
            } else {
                oppened.add(new Boolean(false));
            }
            performClick.add(new Boolean(false));
        }

    }

    public void setOppened(int id, Boolean oppened) {
        this.oppened.set(id, new Boolean(oppened));
    }

    public Boolean isOppened(int id) {

        return oppened.get(id);
    }

    public void setPerformClick(int id, Boolean performClick) {
        this.performClick.set(id, new Boolean(performClick));
    }

    public Boolean isPerformClick(int id) {

        return performClick.get(id);
    }

    /**
     * Collapses every row except id and leaves id's own flag untouched. Example: with three rows
     * and id 1, only positions 0 and 2 are set to false.
     */
    public void closeOthers(int id) {
        for (int i = 0; i < oppened.size(); i++) {
            if (i != id) {
                setOppened(i, false);
            }
        }
    }

    /**
     * Does nothing when subCategories is null. Otherwise it builds a sub-category strip whose
     * click handler fills the product pager, the page indicator and the payment buttons for the
     * chosen sub-category. It then schedules one automatic click on the first strip item so a
     * sub-category is selected by default.
     */
    public void manageSubCategories(final int categoryPosition, PassItem firstSubCategory, final List<PassItem> subCategories, RecyclerView recyclerViewForCategory, final ViewPager viewPagerForCategory, final RelativeLayout viewPagerContainer, final CircleIndicator viewpagerIndicator, final LinearLayout hiddenLayout, final ServicesFragmentAdapter servicesAdapatr, final ViewHolder holder) {
        if (subCategories != null) {
            subCategoriesAdapter = new SubCategoriesRecyclerViewAdapter(subCategories, new SubCategorieRecyclerViewSelectedItem() {
                @Override
                public void onClick(View v, int position) {
                    // Clear the list of clicked positions
                    clickedPositions.clear();
                    // A null entry at the tapped position is ignored, leaving the pager as it was.
                    if (subCategories.get(position) != null) {
                        selectedSubCategory = position;
                        final PassItem selectedItem = subCategories.get(position);

                        // The pager adapter is reset before refilling, so it holds only the new
                        // sub-category's products. Each product becomes a PassFragment tagged
                        // "pass" plus its pass id plus its label. Example: id 12 with label "Go"
                        // gives "pass12Go".
                        servicesAdapatr.init();
                        for (PassItemProduct passItemProduct : selectedItem.getProducts()) {
                            servicesAdapatr.addFragment(PassFragment.newInstance(passItemProduct), "pass" + passItemProduct.getPassId() + passItemProduct.getLabel());
                        }
                        viewPagerForCategory.setId(View.generateViewId());
                                 ViewPager.OnPageChangeListener listener = (new ViewPager.OnPageChangeListener() {
                                    // This method will be invoked when a new page becomes selected.
                                    @Override
                                    public void onPageSelected(int position) {
                                        // All payment controls are hidden first, so only the ones
                                        // setSpinnerData re-enables for the selected product
                                        // remain visible.
                                        holder.paymentModeLayout.setVisibility(View.GONE);
                                        holder.activateOnbill.setVisibility(View.GONE);
                                        holder.activateCard.setVisibility(View.GONE);
                                        holder.activateRecharge.setVisibility(View.GONE);
                                        if (position < selectedItem.getProducts().size()) {
                                            setSpinnerData( selectedItem.getProducts().get(position).isPstar(), holder );
                                        }
                                        // Highlights the selected page by showing its check_layout
                                        // and dimming the neighbours to half opacity with their
                                        // check_layout hidden. This uses getChildAt with the page
                                        // position, so it relies on child order matching page
                                        // order. A single-page pager takes this first branch,
                                        // where next is simply null.
                                        if (position == 0) {
                                            final View current;
                                            final View next;

                                            current = viewPagerForCategory.getChildAt(position);
                                            next = viewPagerForCategory.getChildAt(position + 1);

                                            if (current != null) {
                                                final View v = current.findViewById(R.id.check_layout);
                                                v.setVisibility(View.VISIBLE);

                                            }

                                            if (next != null) {
                                                next.setAlpha(0.5f);
                                                final View v = next.findViewById(R.id.check_layout);
                                                v.setVisibility(View.GONE);

                                            }
                                        } else if (position == viewPagerForCategory.getAdapter().getCount() - 1) {
                                            final View current;
                                            final View previous;

                                            previous = viewPagerForCategory.getChildAt(position - 1);
                                            current = viewPagerForCategory.getChildAt(position);

                                            if (previous != null) {
                                                previous.setAlpha(0.5f);
                                                final View v = previous.findViewById(R.id.check_layout);
                                                v.setVisibility(View.GONE);

                                            }

                                            if (current != null) {
                                                final View v = current.findViewById(R.id.check_layout);
                                                v.setVisibility(View.VISIBLE);

                                            }
                                        } else {

                                            final View current;
                                            final View next;
                                            final View previous;

                                            next = viewPagerForCategory.getChildAt(position + 1);
                                            previous = viewPagerForCategory.getChildAt(position - 1);
                                            current = viewPagerForCategory.getChildAt(position);

                                            if (current != null) {
                                                final View v = current.findViewById(R.id.check_layout);
                                                v.setVisibility(View.VISIBLE);

                                            }
                                            if (previous != null) {
                                                previous.setAlpha(0.5f);
                                                final View v = previous.findViewById(R.id.check_layout);
                                                v.setVisibility(View.GONE);

                                            }
                                            if (next != null) {
                                                next.setAlpha(0.5f);
                                                final View v = next.findViewById(R.id.check_layout);
                                                v.setVisibility(View.GONE);

                                            }

                                        }
                                        // The selected page is always set back to full opacity,
                                        // even if it was dimmed earlier as a neighbour.
                                        final View parentView = viewPagerForCategory.getChildAt(position);
                                        if (parentView != null) {
                                            parentView.setAlpha(1);
                                        }


                                    }

                                    // This method will be invoked when the current page is scrolled
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    // Called when the scroll state changes:
                                    // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING
                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                    }
                                });
                        viewPagerForCategory.setOnPageChangeListener(listener);

                        viewPagerForCategory.setAdapter(servicesAdapatr);
                        // The indicator is attached after setAdapter so it can read the new page
                        // count.
                        viewpagerIndicator.setViewPager(viewPagerForCategory);
                        viewPagerForCategory.setPageTransformer(true, new ZoomOutPageTransformer());
                        viewPagerForCategory.setPageMargin(Utils.convertDpToPixels(-80f, mContext));
                        // The offscreen limit equals the product count, so every product page
                        // stays created as a pager child, which the getChildAt lookups in the
                        // listener depend on.
                        viewPagerForCategory.setOffscreenPageLimit(selectedItem.getProducts().size());
                        // Both language branches do the same thing. ViewPager does not report a
                        // selection when the current item is already 0, so onPageSelected(0) is
                        // invoked manually. Posting it delays the call until after the pager has
                        // laid out its children, so the first page gets its highlight and payment
                        // buttons.
                        if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                            holder.viewPager.setCurrentItem(0);
                            holder.viewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onPageSelected(0);
                                }
                            });
                        } else {
                            holder.viewPager.setCurrentItem(0);
                            holder.viewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onPageSelected(0);
                                }
                            });
                        }
                        hiddenLayout.setVisibility(View.VISIBLE);
                        viewPagerContainer.setVisibility(View.VISIBLE);
                        viewpagerIndicator.setVisibility(View.VISIBLE);

                        // Each button reads the pager's current item when tapped, so it buys
                        // whichever product is showing at that moment. Only the bill button passes
                        // onBill as true.
                        holder.activateRecharge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyPass(selectedItem.getProducts().get(viewPagerForCategory.getCurrentItem()), false, selectedItem.getProducts().get(viewPagerForCategory.getCurrentItem()).isPstar(), mContext.getResources().getString(R.string.pay_using_refill));
                            }

                        });
                        holder.activateOnbill.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyPass(selectedItem.getProducts().get(viewPagerForCategory.getCurrentItem()), true, selectedItem.getProducts().get(viewPagerForCategory.getCurrentItem()).isPstar(), mContext.getResources().getString(R.string.pay_using_bill));
                            }
                        });
                        holder.activateCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyPass(selectedItem.getProducts().get(viewPagerForCategory.getCurrentItem()), false, selectedItem.getProducts().get(viewPagerForCategory.getCurrentItem()).isPstar(), mContext.getResources().getString(R.string.pay_using_bank_card));

                            }
                        });
                        // Rebinds every row, which runs manageSubCategories again for the expanded
                        // row. The performClick flag, set true right after the automatic click,
                        // keeps that rebind from clicking again.
                        notifyDataSetChanged();

                    }
                }
            }, selectedSubCategory, mContext);
            // Lays the sub-categories out in a single horizontal row.
            recyclerViewForCategory.setLayoutManager(subCategoriesLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewForCategory.setAdapter(subCategoriesAdapter);


        /*click the first sub category so that it is selected by default*/
            if (!isPerformClick(categoryPosition)) {
                // The click is delayed by 5 ms so the strip has a chance to lay out its first
                // item. If that item is still missing, nothing happens and the flag stays false,
                // so the next bind tries again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerViewForCategory.findViewHolderForAdapterPosition(0) != null) {
                            recyclerViewForCategory.findViewHolderForAdapterPosition(0).itemView.performClick();
                            setPerformClick(categoryPosition, true);
                        }
                    }
                }, 5);
            }

        }
    }

    /**
     * Shows the payment layout and then the buttons allowed for the category and the pstar flag.
     * MOBILE_POSTPAID with pstar shows bill and card. Any other category with pstar shows card.
     * Any other category without pstar shows recharge. MOBILE_POSTPAID without pstar shows bill
     * and recharge. category must be non-null here.
     */
    private void setSpinnerData(boolean pstar, ViewHolder holder) {
        holder.paymentModeLayout.setVisibility(View.VISIBLE);
        if (category.equalsIgnoreCase("MOBILE_POSTPAID") && pstar) {
            holder.activateOnbill.setVisibility(View.VISIBLE);
            holder.activateCard.setVisibility(View.VISIBLE);
        }
        if (pstar && !category.equalsIgnoreCase("MOBILE_POSTPAID")) {
            holder.activateCard.setVisibility(View.VISIBLE);
        }
        if (!pstar && !category.equalsIgnoreCase("MOBILE_POSTPAID")) {
            holder.activateRecharge.setVisibility(View.VISIBLE);
        }
        if (!pstar && category.equalsIgnoreCase("MOBILE_POSTPAID")) {
            holder.activateOnbill.setVisibility(View.VISIBLE);
            holder.activateRecharge.setVisibility(View.VISIBLE);
        }






    }

    /**
     * Styles one row from its oppened flag and installs the header click handler that toggles that
     * flag. Only an expanded row gets its sub-categories and pager built. hiddenLayoutCopy
     * receives the same view as hiddenLayout in onBindViewHolder.
     */
    public void prepareView(LinearLayout layout, Pass pass, final int pos, final ViewPager viewPager, final LinearLayout hiddenLayout, final RelativeLayout viewpagerContainer, final RelativeLayout listviewContainer, View divider, View dividerbottom, ImageView indicateur, TextView title, RelativeLayout itemLayout, final CircleIndicator indicator, LinearLayout hiddenLayoutCopy, final ServicesFragmentAdapter servicesAdapter, PassItem item, RecyclerView subCategoriesRecyclerView, final ViewHolder holder) {
        // Expanded: hides the container list, points the arrow up, shows the pager area,
        // emphasizes the title and hides both dividers.
        if (isOppened(pos)) {
            viewPager.invalidate();
            viewPager.destroyDrawingCache();
            clickedPositions.clear();
            listviewContainer.setVisibility(View.GONE);
            indicateur.setImageResource(R.drawable.icn_line_arrow_top);
            hiddenLayout.setVisibility(View.VISIBLE);
            viewpagerContainer.setVisibility(View.VISIBLE);

            // The title font depends on the stored "language" preference, with one pair of fonts
            // for "fr" and another pair for any other value.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                Utils.changeTextviewFont(mContext, title, "inwi-semibold.otf");
            } else {
                Utils.changeTextviewFont(mContext, title, "hacen_casablanca_heavy.ttf");
            }


            title.setTextColor(mContext.getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));

            final ServicesFragmentAdapter adapter = servicesAdapter;
            // pass.getList() may be null, in which case manageSubCategories leaves the strip and
            // pager untouched.
            manageSubCategories(pos, item, pass.getList(), subCategoriesRecyclerView, viewPager, viewpagerContainer, indicator, hiddenLayout, adapter, holder);

            divider.setVisibility(View.GONE);
            dividerbottom.setVisibility(View.GONE);
            layout.setBackgroundResource(R.color.colorWhite);
        } else {

            viewPager.invalidate();
            viewPager.destroyDrawingCache();
            clickedPositions.clear();
            hiddenLayout.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
            dividerbottom.setVisibility(View.VISIBLE);

            indicateur.setImageResource(R.drawable.icn_line_arrow_bottom);

            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                Utils.changeTextviewFont(mContext, title, "inwi-light.otf");
            } else {
                Utils.changeTextviewFont(mContext, title, "hacen_casablanca_light.ttf");
            }


            title.setTextColor(mContext.getResources().getColor(R.color.line_424242));

            layout.setBackgroundResource(R.color.color_f6f6f8);
        }
        // The anonymous click listener below needs the adapter instance to call
        // notifyDataSetChanged.
        final PassAdapter currentAdapter = this; // for reference inside below innder class
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Stores a flag that onBindViewHolder and the constructor remove again.
                    SharedPreferencesUtil.putString(mContext, "openedPass", "true");
                    // Tapping an open row closes it. Tapping a closed row closes every other row,
                    // opens this one and clears its performClick flag, so its first sub-category
                    // is auto-selected again. Example: with row 2 open, tapping row 0 leaves only
                    // row 0 open.
                    if (isOppened(pos)) {
                        setOppened(pos, false);
                    } else {
                        closeOthers(pos);
                        setOppened(pos, true);
                        setPerformClick(pos, false);
                    }
                    // A full refresh is needed because closeOthers may have changed rows other
                    // than this one.
                    currentAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Forwards the chosen product, whether it is billed, its pstar flag and the localized payment
     * label to the listener given to the constructor, which must therefore be non-null.
     */
    public void buyPass(PassItemProduct passItem, boolean onBill, boolean isPstar, String payementMethode) {
        mListener.buyPass(passItem, onBill, isPstar, payementMethode);
    }


}
