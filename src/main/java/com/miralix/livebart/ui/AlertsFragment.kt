/*
 * Shows a pull-to-refresh list of service alerts loaded from APIService. Loads happen when the
 * view is created, on each swipe, and every 300000 ms (five minutes) through a Handler runnable
 * that reposts itself. Each response reaches one of two Consumers on the main thread: success
 * fills the adapter and sets the shared alertsCount, and failure empties the list and clears
 * connectionOk so the next success hides the error label. Only one request subscription is held at
 * a time.
 */
package com.miralix.livebart.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.VolleyError
import com.crashlytics.android.Crashlytics
import com.miralix.livebart.LiveBartActivity
import com.miralix.livebart.R
import com.miralix.livebart.adapter.AlertsListAdapter
import com.miralix.livebart.layoutmanager.WrappedLinearLayoutManager
import com.miralix.livebart.model.Alert
import com.miralix.livebart.service.APIService
import com.miralix.livebart.service.Analytics
import com.miralix.livebart.service.PermissionRequestQueue

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class AlertsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var apiService: APIService
    @Inject
    lateinit var analytics: Analytics

    private lateinit var navController: NavController

    private lateinit var networkErrorMessage: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    companion object  {
        // in milliseconds
        private const val ALERT_UPDATE_DELAY: Long = 300000
        /**
         * Shared by every instance, so it outlives the fragment; each write here is followed by a
         * HomeActivity.setAlertsBadge() call.
         */
        var alertsCount = 0
    }

    init {
        // Set in the initializer so the host calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    private var adapter: AlertsListAdapter? = null
    /**
     * Starts true; the error consumer sets it false, and the next success sets it back and calls
     * onConnectionReestablished exactly once.
     */
    private var connectionOk: Boolean = true
    var alertsDisposable: Disposable? = null
    private var permissionRequestQueue: PermissionRequestQueue? = null
    private val handler: Handler = Handler()
    /**
     * Reposts itself after each request, so once posted it repeats every ALERT_UPDATE_DELAY until
     * onDestroyView removes it.
     */
    private val timedAlertUpdate = object : Runnable {
        override fun run() {
            requestAlerts()

            handler.postDelayed(this, ALERT_UPDATE_DELAY)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so apiService and analytics are set before any
        // later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        activity?.let {
            // The queue is taken only from a LiveBartActivity host; under any other host it stays
            // null.
            if(activity is LiveBartActivity) {
                permissionRequestQueue = (activity as LiveBartActivity).permissionRequestQueue
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.fragment_alerts, container, false)
        networkErrorMessage = view.findViewById(R.id.noAlertDataLabel)
        swipeRefreshLayout = view.findViewById(R.id.swipe_alert_refresh)
        swipeRefreshLayout.setOnRefreshListener(this)
        // context!! holds here because onCreateView runs only while the fragment is attached.
        view.findViewById<RecyclerView>(R.id.alerts_list).layoutManager = WrappedLinearLayoutManager(context!!)
        view.findViewById<RecyclerView>(R.id.alerts_list).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = AlertsListAdapter()
        view.findViewById<RecyclerView>(R.id.alerts_list).adapter = adapter

        // schedule periodic updates and request the alerts right away
        handler.postDelayed(timedAlertUpdate, ALERT_UPDATE_DELAY)
        requestAlerts()
        navController = findNavController()
        return view
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(activity!!, "Alerts Screen", "HomeActivity")
    }

    override fun onRefresh() {
        requestAlerts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView schedules the updates again for a new view.
        handler.removeCallbacks(timedAlertUpdate)
    }

    override fun onDestroy() {
        super.onDestroy()
        alertsDisposable?.let {
            if(!alertsDisposable!!.isDisposed) {
                alertsDisposable!!.dispose()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_alerts, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // sets adapter to empty list
            R.id.clear_alerts -> {
                // Clearing does not cancel the timer or a pending request, so the next timed or
                // swipe refresh fills the list again.
                adapter?.submitList(emptyList())
                networkErrorMessage.visibility = View.VISIBLE
                alertsCount = 0
                HomeActivity.setAlertsBadge()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun requestAlerts() {
        // Disposing the earlier subscription stops an older, slower response from overwriting
        // newer results when refreshes overlap.
        if (alertsDisposable != null && !alertsDisposable!!.isDisposed) {
            alertsDisposable!!.dispose()
        }

        // observeOn the main thread is needed because both consumers touch views and the adapter.
        alertsDisposable = apiService.getAlerts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAlertsReceived,  onAlertsRequestError)
    }

    private val onAlertsReceived = Consumer { results: List<Alert> ->
        if (results.size == 1 && results[0].description == "No delays reported.") {
            alertsCount = 0
            adapter?.submitList(emptyList())
            networkErrorMessage.visibility = View.VISIBLE
        } else {
            alertsCount = results.size
            adapter?.submitList(results)
            networkErrorMessage.visibility = View.INVISIBLE
        }
        HomeActivity.setAlertsBadge()

        if (!connectionOk) {
            connectionOk = true
            onConnectionReestablished()
        }
        // The spinner is only on after a swipe, so timer-triggered responses skip this.
        if(swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private val onAlertsRequestError = Consumer<Throwable> { error ->
        connectionOk = false

        // VolleyError is not reported to Crashlytics
        if (error !is VolleyError) {
            Crashlytics.logException(error)
        }
        if(swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
        // alertsCount keeps its last value here; only the list and label change.
        onConnectionLost()
    }

    private fun onConnectionLost() {
        adapter?.submitList(emptyList())
        networkErrorMessage.visibility = View.VISIBLE
    }

    private fun onConnectionReestablished() {
        networkErrorMessage.visibility = View.INVISIBLE
    }
}
