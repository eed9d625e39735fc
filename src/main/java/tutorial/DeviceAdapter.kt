/*
 * Shows a flat list of devices, each titled in French or Arabic according to
 * TextBindings.isFrench, and lets the host scroll to one chosen device. While rows are bound, the
 * holder whose device equals selectedDevices is kept in selectedHolder. scrollToDevice later reads
 * that holder's position on screen and passes it to the ScrollCallback, so a scroll request only
 * takes effect after the chosen row has been bound. A row flagged isHighlighted gets the selected
 * background once, because binding clears the flag.
 */
package tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.esim.device.Devices
import androidx.core.content.ContextCompat

class DeviceAdapter(
    var list: List<Devices>,
    private var brandAdapter: DeviceClickListener?,
    private var scrollListener: ScrollCallback?
) : RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    /**
     * Set in onCreateViewHolder and used by bind to load drawables; RecyclerView always creates a
     * holder before binding it.
     */
    private lateinit var context: Context

    var selectedDevices: Devices? = null

    /**
     * Assigned by bind when the bound device equals selectedDevices, and cleared by scrollToDevice
     * after one report.
     */
    private var selectedHolder: DeviceViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        this.context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.eltara_device_item, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) =
        holder.bind(position)

    override fun getItemCount(): Int = list.size

    // Reports the on-screen position of the selected device so the host can scroll to it.
    fun scrollToDevice(device: Devices) {
        // Uses Devices equality; if the device is not in this list, nothing is reported and
        // selectedHolder is kept.
        val deviceFound = list.find { it == device }
        deviceFound?.let {
            selectedHolder?.let {
                val location = IntArray(2)
                it.itemView.getLocationOnScreen(location)
                // Only the vertical screen coordinate is sent; x is always 0.
                scrollListener?.scrollTo(0, location[1])
                selectedHolder = null
            }
        }
    }

    inner class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.device_title)
        /**
         * Captured when the holder is created, so rows that are not highlighted can restore the
         * layout's own background after a recycled view showed the selected one.
         */
        private val defaultBackground = itemView.background

        fun bind(position: Int) {
            val device = list[position]

            if (TextBindings.isFrench) {
                title.text = device.deviceNameFr
            } else {
                title.text = device.deviceNameAr
            }

            if (device.isHighlighted) {
                itemView.background = ContextCompat.getDrawable(context, DrawableIds.bg_device_selected)
                // Clearing the flag makes the highlight appear on the first bind only; a later
                // rebind shows the default background.
                device.isHighlighted = false
            } else {
                itemView.background = defaultBackground
            }

            // No click handler is installed when brandAdapter is null, which is how
            // DeviceSeriesAdapter creates this adapter.
            brandAdapter?.let { itemView.setOnClickListener { brandAdapter?.onDeviceClicked(device) } }

            selectedDevices?.let { if (device == it) selectedHolder = this }
        }
    }

    interface ScrollCallback {
        fun scrollTo(x: Int, y: Int)
        fun onDeviceCodeSelected(code: String)
    }

    interface DeviceClickListener {
        fun onDeviceClicked(device: Devices)
    }
}
