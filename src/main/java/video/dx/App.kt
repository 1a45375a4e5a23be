/*
 * Holds application-wide state: a static instance set at construction, a shared optional UPnP
 * ControlPoint, and a list of open activities. Ad SDKs start in onCreate only when their IDs are
 * non-empty, and quit finishes every tracked activity.
 */
package video.dx

import android.app.Activity
import android.app.Application
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.HiltAndroidApp
import org.cybergarage.upnp.ControlPoint
import video.dx.utils.AppPrefStore
import video.dx.utils.Constants
import video.dx.utils.Util

@HiltAndroidApp(Application::class)
class App : Hilt_App()
{
    var mControlPoint: ControlPoint? = null

    private var activities: MutableList<Activity> = ArrayList<Activity>()

    init {
        // Set in the constructor, before onCreate runs, so getInstance works as soon as the
        // Application object exists.
        instance = this
    }

    fun getControlPoint(): ControlPoint? {
        return mControlPoint
    }
    fun setControlPoint(controlPoint: ControlPoint) {
        mControlPoint = controlPoint
    }


    override fun onCreate() {
        super.onCreate()

        // Update actual ads ids
        Util.updateAdsUnitsIds(AppPrefStore(this))

        if (!Constants.ADMOB_APP_ID.isNullOrEmpty()) {
            MobileAds.initialize(this, Constants.ADMOB_APP_ID)
        }


        if(!Constants.INTERSTITIAL_ADS1_FACEBOOK.isNullOrEmpty()) {
            AudienceNetworkAds.initialize(this)
        }
    }


    /**
     * 当前处于前台的activity
     *
     * @param activity
     */
    fun addActivity(activity: Activity) {
        // Removing first keeps one entry per activity and moves a re-added one to the end, so the
        // last element is always the most recently added.
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
        activities.add(activity)// 把当前Activity添加到集合中
    }

    /**
     * activity关闭时，删除Activity列表中的Activity对象
     */
    fun removeActivity(activity: Activity) {
        if (!activities.isEmpty()) {
            if (activities.contains(activity)) {
                activities.remove(activity)
            }
        }
    }

    /**
     * 结束所有的activity
     */
    fun quit() {
        if (!activities.isEmpty()) {
            // 遍历所有Activity并finish
            for (activity in activities) {
                activity.finish()
            }
            // Replacing the list drops the references to the activities just finished.
            activities = ArrayList<Activity>()
        }
    }


    companion object {
        private var instance: App? = null


        fun getInstance(): App
        {
            return instance as App
        }
    }
}
