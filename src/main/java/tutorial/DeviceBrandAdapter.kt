/*
 * Shows an accordion of device brands, where each row holds a nested list of its series built by
 * DeviceSeriesAdapter, which in turn nests DeviceAdapter; all three share one ScrollCallback.
 * Tapping a row makes it the single expanded row, or collapses it if it is already expanded. On
 * expanding, the brand name is reported through onDeviceCodeSelected, and every row is rebound.
 * When the expanded row is bound while devices is set, its series adapter receives that device as
 * its selection and the row is kept in selectedHolder. updateSeries then forwards a device down
 * through that row so it can be scrolled to.
 */
package tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.esim.device.Device
import com.eltara.ma.app.data.models.esim.device.Devices
import androidx.core.content.ContextCompat

class DeviceBrandAdapter(
    var list: List<Device>,
    val scrollHolder: DeviceAdapter.ScrollCallback
) : RecyclerView.Adapter<DeviceBrandAdapter.BrandViewHolder>() {

    /**
     * Index of the expanded brand; -1 means every row is collapsed. Only one row can be expanded,
     * because bind compares each row to this single value.
     */
    var selectedPosition = -1
    private var selectedHolder: BrandViewHolder? = null

    /**
     * The device to select inside the expanded brand; it is applied only when that brand is next
     * bound.
     */
    var devices: Devices? = null

    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        this.context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.eltara_brand_item, parent, false)
        return BrandViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = list.size

    /**
     * Has no effect until the expanded brand has been bound with devices set, since selectedHolder
     * is assigned only then. The call is passed on to DeviceSeriesAdapter.updateDevices, which
     * forwards it to the device list containing the selection.
     */
    fun updateSeries(devices: Devices) {
        selectedHolder?.let {
            (it.seriesList.adapter as DeviceSeriesAdapter).updateDevices(devices)
            val location = IntArray(2)
            selectedHolder?.itemView?.getLocationOnScreen(location)
        }
    }

    inner class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.device_title)
        val seriesList: RecyclerView = itemView.findViewById(ViewIds.mRecyclerView)
        val arrow: ImageView = itemView.findViewById(ViewIds.icon_drop_down)

        private val seriesAdapterLazy = lazy { createSeriesAdapter() }
        val seriesAdapter by seriesAdapterLazy

        private fun createSeriesAdapter(): DeviceSeriesAdapter {
            return DeviceSeriesAdapter(emptyList(), scrollHolder = this@DeviceBrandAdapter.scrollHolder)
        }

        fun bind(position: Int) {
            val brand = list[position]

            if (TextBindings.isFrench) {
                title.text = brand.name
            } else {
                title.text = brand.nameAr
            }

            seriesList.apply {
                // A new series adapter is built on every bind, so series selection does not carry
                // over between binds; devices is applied again below for the expanded row.
                adapter = DeviceSeriesAdapter(list = brand.deviceSeries, scrollHolder = this@DeviceBrandAdapter.scrollHolder)
                layoutManager = LinearLayoutManager(this.context)
            }

            itemView.setOnClickListener {
                // Example: with brand 2 expanded, tapping brand 2 sets -1 and collapses it, while
                // tapping brand 4 expands 4 and collapses 2 on the rebind. The position compared
                // is the one captured when the row was bound.
                if (selectedPosition == position) {
                    selectedPosition = RecyclerView.NO_POSITION
                } else {
                    selectedPosition = position
                    // Reported only when a row expands, never when it collapses.
                    scrollHolder.onDeviceCodeSelected(brand.name.orEmpty())
                }
                // The full rebind collapses the previously expanded row and runs the expand branch
                // below for the new one.
                notifyDataSetChanged()
            }

            if (selectedPosition == position) {
                devices?.let {
                    (seriesList.adapter as DeviceSeriesAdapter).selectedDevice = it
                    // Kept only when a device is set, which is the condition updateSeries depends
                    // on.
                    selectedHolder = this
                    (seriesList.adapter as DeviceSeriesAdapter).notifyDataSetChanged()
                }
                arrow.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_drop_up))
                seriesList.visibility = View.VISIBLE
            } else {
                arrow.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_arrow_dropright))
                seriesList.visibility = View.GONE
            }
        }
    }
}
