/*
 * Lists the series of one brand, each with a nested, wrapping grid of its devices shown by
 * DeviceAdapter. selectedDevice is set by the brand adapter, and each series is searched for it
 * when bound. The series that contains it passes it to its device adapter and is kept as
 * selectedHolder. updateDevices can then ask that device adapter to report the device's screen
 * position through the shared ScrollCallback.
 */
package tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.esim.device.DeviceSeries
import com.eltara.ma.app.data.models.esim.device.Devices

class DeviceSeriesAdapter(
    private var list: List<DeviceSeries>,
    val scrollHolder: DeviceAdapter.ScrollCallback
) : RecyclerView.Adapter<DeviceSeriesAdapter.SeriesViewHolder>() {

    /**
     * Set when holders are created; bind uses it to build the flexbox layout manager.
     */
    private lateinit var context: Context

    var selectedDevice: Devices? = null

    private var selectedHolder: SeriesViewHolder? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SeriesViewHolder {
        this.context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.eltara_device_series_item, parent, false)
        return SeriesViewHolder(view)
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) = holder.bind(position)

    /**
     * Has no effect unless a series containing selectedDevice has been bound; otherwise
     * selectedHolder is null.
     */
    fun updateDevices(device: Devices) {
        selectedHolder?.let {
            (it.deviceList.adapter as DeviceAdapter).scrollToDevice(device)
            val location = IntArray(2)
            selectedHolder?.itemView?.getLocationOnScreen(location)
        }
    }

    override fun getItemCount(): Int = list.size

    inner class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.serie_title)
        val deviceList: RecyclerView = itemView.findViewById(ViewIds.mRecyclerView)

        private val deviceAdapterLazy = lazy { createDeviceAdapter() }
        val deviceAdapter by deviceAdapterLazy

        private fun createDeviceAdapter(): DeviceAdapter {
            return DeviceAdapter(emptyList(), null, scrollListener = scrollHolder)
        }

        fun bind(position: Int) {
            val serie = list[position]

            if (TextBindings.isFrench) {
                title.text = serie.deviceSeriesNameFr
            } else {
                title.text = serie.deviceSeriesNameAr
            }

            deviceList.layoutManager = FlexboxLayoutManager(context).apply {
                // ROW_REVERSE lays devices out from the end side of the row, and WRAP moves them
                // onto new lines when a row is full.
                setFlexDirection(FlexDirection.ROW_REVERSE)
                setFlexWrap(FlexWrap.WRAP)
            }

            // Device rows get no click listener but share the scroll callback, so their scroll
            // reports reach the same host as brand selection.
            deviceList.adapter = DeviceAdapter(serie.devices, null, scrollListener = this@DeviceSeriesAdapter.scrollHolder)

            selectedDevice?.let {
                // Compared by equality; if several series contain the same device, the last one
                // bound becomes selectedHolder.
                val itemFound = serie.devices.find { it1 -> it1 == it }
                itemFound?.let {
                    (deviceList.adapter as DeviceAdapter).selectedDevices = selectedDevice
                    (deviceList.adapter as DeviceAdapter).notifyDataSetChanged()
                    selectedHolder = this
                }
            }
        }
    }
}
