/*
 * Shows a reorderable RecyclerView of menu entries followed by one trailing cell whose icon
 * toggles between settings and a check mark. setSetUpWithAnimation switches edit mode: every entry
 * then swings endlessly and the trailing icon becomes the check, while onItemMove reorders the
 * backing list during drags. Entry names are split so the first word appears in the plain label
 * and the rest in a colored bold label. Clicks on any cell, the trailing one included, go to the
 * listener with the adapter position.
 */
package ma.inwi.selfcaremobile.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.home.MenuElement;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    public static String TAG = "MenuAdapter";
    public RecyclerViewItemClickListener listener;
    public Context mContext;
    public List<MenuElement> menuElements;
    public boolean setUpWithAnimation;
    /**
     * One composer is shared; each playOn starts a separate infinite swing on the given view and
     * returns its handle.
     */
    public YoYo.AnimationComposer animationComposer;
    /**
     * Keys are weak, so entries for views no longer referenced can be dropped without explicit
     * cleanup.
     */
    private final Map<View, YoYo.YoYoString> runningAnimations = new WeakHashMap<>();

    public MenuAdapter(List<MenuElement> menuElements, RecyclerViewItemClickListener listener, Context mContext) {
        this.menuElements = menuElements;
        this.listener = listener;
        this.mContext = mContext;
        this.setUpWithAnimation = false;
        animationComposer = YoYo.with(Techniques.Swing).duration(1500).repeat(YoYo.INFINITE);
    }

    /**
     * Plays or stops the shared #animationComposer on a view.
     *
     * @param target  : the view to apply the animation
     * @param animate : true animate the view, false stop it
     */
    public void animate(View target, boolean animate) {
        // Stopping the old handle first keeps a rebound recycled view from running two swings at
        // once.
        YoYo.YoYoString running = runningAnimations.remove(target);
        if (running != null)
            running.stop();
        if (animate)
            runningAnimations.put(target, animationComposer.playOn(target));
    }

    public List<MenuElement> getMenuElements() {
        return menuElements;
    }

    @Override
    public int getItemCount() {
        // One more than the entry count, for the trailing settings cell; a null list yields 0,
        // with no trailing cell either.
        return menuElements != null ? menuElements.size() + 1 : 0;
    }

    /**
     * Count of real entries without the trailing cell, which bounds the positions onItemMove may
     * use.
     */
    public int getRealCount() {
        return menuElements != null ? menuElements.size() : 0;
    }

    public boolean isSetUpWithAnimation() {
        return setUpWithAnimation;
    }

    public void onItemMove(int fromPosition, int toPosition) {

        // Remove-then-insert shifts the elements in between; for example, [A, B, C] moving 0 to 2
        // gives [B, C, A]. Both positions must be below the entry count, since the trailing cell
        // has no list element.
        menuElements.add(toPosition, menuElements.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);

    }

    public void setSetUpWithAnimation(boolean setUpWithAnimation) {
        this.setUpWithAnimation = setUpWithAnimation;
        // A full refresh makes every entry start or stop its animation and swaps the trailing
        // icon.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions below the list size are entries; the only other position, size, is the
        // trailing cell.
        if (position < menuElements.size()) {
            MenuElement mElement = menuElements.get(position);
            if (mElement != null) {
                holder.secondMenuItemContainer.setVisibility(View.INVISIBLE);
                holder.menuItemContainer.setVisibility(View.VISIBLE);

                holder.menuIcon.setImageResource(mElement.getMenuImageRessource());
                holder.menuIcon.setBackground(ContextCompat.getDrawable(holder.menuIcon.getContext(), mElement.getMenuImageBackgroundDrawable()));

                holder.menuBoldName.setTextColor(ContextCompat.getColor(holder.menuBoldName.getContext(), mElement.getMenuBoldNameColor()));
                // The bold-name color resource is also loaded as a drawable for the separator,
                // which Android returns as a color drawable.
                holder.menuSeparator.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), mElement.getMenuBoldNameColor(), null));

                String mMenuName = mElement.getName();

                // A null or empty name leaves both labels as the recycled holder had them.
                if (!TextUtils.isEmpty(mMenuName)) {
                    // For example, "Mon Solde Mobile" gives menuName "Mon" and the bold label
                    // "Solde Mobile"; a one-word name hides menuName and puts the whole word in
                    // the bold label.
                    String[] mNamesList = mMenuName.split(" ");
                    if (mNamesList.length == 1) {
                        holder.menuName.setVisibility(View.INVISIBLE);
                        holder.menuBoldName.setText(mMenuName);
                    } else {
                        holder.menuName.setVisibility(View.VISIBLE);
                        holder.menuName.setText(mNamesList[0]);

                        String boldlabel = "";

                        for (int i = 1; i < mNamesList.length; i++) {
                            // Adds a space before every word after the first, so the remaining
                            // words are rejoined with single spaces.
                            boldlabel += (i == 1) ? "" : " ";
                            boldlabel += mNamesList[i];
                        }

                        holder.menuBoldName.setText(boldlabel);
                    }
                }

                // Called in both states, so a recycled view that was swinging is stopped when edit
                // mode is off.
                if (setUpWithAnimation) {
                    animate(holder.menuItemContainer, true);
                } else {
                    animate(holder.menuItemContainer, false);
                }
            }
        } else {

            // The trailing cell reuses the same layout, showing only the second container.
            holder.menuItemContainer.setVisibility(View.INVISIBLE);
            holder.secondMenuItemContainer.setVisibility(View.VISIBLE);

            if (isSetUpWithAnimation()) {
                holder.secondMenuIcon.setImageResource(R.drawable.icn_check);
            } else {
                holder.secondMenuIcon.setImageResource(R.drawable.icn_settings);
            }

            holder.secondMenuIcon.setBackground(ContextCompat.getDrawable(holder.secondMenuIcon.getContext(), R.drawable.circle_80729e));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        final ViewHolder showHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks on the trailing cell also arrive here, with a position equal to
                // getRealCount(), so the listener must tell them apart.
                listener.onClick(v, showHolder.getAdapterPosition());

            }
        });
        return showHolder;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.second_menu_icon)
        public ImageView secondMenuIcon;
        @BindView(R.id.menu_icon)
        public ImageView menuIcon;
        @BindView(R.id.menu_name)
        public TextView menuName;
        @BindView(R.id.menu_bold_name)
        public TextView menuBoldName;
        @BindView(R.id.menu_separator)
        public View menuSeparator;

        @BindView(R.id.menu_item_container)
        public LinearLayout menuItemContainer;

        @BindView(R.id.second_menu_item_container)
        public LinearLayout secondMenuItemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
