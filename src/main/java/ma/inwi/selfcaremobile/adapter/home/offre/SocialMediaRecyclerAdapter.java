/*
 * Shows a horizontal row of social media icons for one offer. The constructor drops entries with
 * an empty icon from the list it receives, changing the caller's list in place. Each bind decodes
 * the remaining icon from Base64 text into a bitmap. The first_and and gratuit texts are shown or
 * hidden according to the icon's position in the list.
 */
package ma.inwi.selfcaremobile.adapter.home.offre;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.line.SocialMediaItem;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;

public class SocialMediaRecyclerAdapter extends RecyclerView.Adapter<SocialMediaRecyclerAdapter.ViewHolder> {


    public List<SocialMediaItem> medias;
    public RecyclerViewItemClickListener listner;
    public int checkedPosition;


    public SocialMediaRecyclerAdapter(List<SocialMediaItem> medias, Context context) {
        this.medias = medias;
        this.listner = listner;
        this.checkedPosition = checkedPosition;

        if (medias == null) this.medias = new ArrayList<>();

        filterList(this.medias);
    }

    /**
     * Removes entries in place; after a removal, i is stepped back so that the element that
     * shifted into slot i is checked too. For [A with an empty icon, B], A is removed at i=0, i
     * becomes -1, and the loop then checks B at index 0. A null argument only replaces the local
     * variable, so nothing is filtered.
     */
    public void filterList(List<SocialMediaItem> listt) {
        if (listt == null) listt = new ArrayList<>();
        for (int i = 0; i < listt.size(); i++) {
            if (listt.get(i).getIcon().equals("")) {
                listt.remove(i);
                i--;
            }
        }
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public int getItemCount() {
        // medias is not null after construction, but setLines may store null, which this guard
        // turns into a count of 0.
        return medias != null ? medias.size() : 0;
    }


    public List<SocialMediaItem> getLines() {
        return medias;
    }

    /**
     * Stores the list as given: it is not filtered, and observers are not notified.
     */
    public void setLines(List<SocialMediaItem> lines) {
        this.medias = lines;
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {

        if (medias.get(position) != null) {
            // With three icons, position 0 hides both texts, position 1 shows first_and only, and
            // position 2 shows first_and and gratuit. With a single icon, first_and is hidden and
            // gratuit keeps whatever visibility the cell already had.
            if (medias.size() > 1) {
                myViewHolder.firstAnd.setVisibility(View.VISIBLE);
                if (position == 0) {
                    myViewHolder.firstAnd.setVisibility(View.GONE);
                    myViewHolder.gratuit.setVisibility(View.GONE);
                } else if (position == medias.size() - 1) {
                    myViewHolder.gratuit.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.gratuit.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.firstAnd.setVisibility(View.GONE);
            }
            // The icon text is decoded as Base64 with default flags; BitmapFactory returns null if
            // the bytes are not an image, which leaves the view without a bitmap.
            byte[] decodedString = Base64.decode(medias.get(position).getIcon(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            myViewHolder.icone.setImageBitmap(decodedByte);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offre_socialmedia_item, parent, false);


        ViewHolder vh = new ViewHolder(view);


        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.first_and)
        public TextView firstAnd;
        @BindView(R.id.gratuit)
        public TextView gratuit;
        @BindView(R.id.socialmedia_icon)
        public ImageView icone;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }


}
