package video.dx.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import video.dx.App
import video.dx.player.databinding.AppBarHomeBinding

/**
 * The start: the app bar, and content_home below it, which holds HomeFragment.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var binding: AppBarHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppBarHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        App.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        App.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
