package com.zalvoto.telnetec.ui

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.zalvoto.telnetec.BaseFragment
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.di.RemoteConfigManager
import com.zalvoto.telnetec.utils.analytics.extractVersion
import com.zalvoto.telnetec.utils.analytics.showUpdateDialog
import com.zalvoto.telnetec.utils.extensions.locale.LocaleActivity

import com.zalvoto.telnetec.utils.review.ReviewManagerWrapper

import listeners.DestinationListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref

import app.ui.bindings.MainActivityBinding

import ui.util.setVisible
import ui.util.show

import com.zalvoto.telnetec.utils.Logger

class MainActivity : LocaleActivity() {

    internal val navHostId = R.id.nav_host
    internal val viewModel: SharedViewModel by viewModel()
    /**
     * NONE skips synchronization; in this class the binding is only accessed from lifecycle
     * callbacks and main-thread coroutines.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivityBinding.inflate(layoutInflater)
    }

    override fun prepareLocaleContext() {
        //NO OPERATION QUESTA FUNZIONE SERVE A FARE IN MODO CHE NON SUBISCA LA LOGICA IMPLEMENTATA NEL LocaleActivity
    }

    override fun onBackPressed() {
        val navController = findNavController(navHostId)

        // The nav host's screen, not the last fragment (Play services adds its own); any failure
        // here leaves currentFragment null
        // and falls through to the default back handling.
        val currentFragment = try {
            var latestChild: Fragment?

            supportFragmentManager.findFragmentById(navHostId)!!
                .childFragmentManager.run {
                    latestChild = fragments.lastOrNull()
                }

            latestChild
        } catch (exception: Throwable) {
            null
        }

        if (currentFragment is BaseFragment) {
            // A BaseFragment that returns true has consumed the back press; otherwise the default
            // handling runs.
            if (currentFragment.handleBackPressed()) {
                return
            }

            return super.onBackPressed()
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the wizard was open at save time, restored state is dropped by passing null, so
        // fragments are not restored and the wizard starts again from scratch.
        if (savedInstanceState?.getBoolean("app_is_wizard_open_key", false) == true) {
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }


        installSplashScreen()

        setContentView(binding.root)

        // aggiorno la view con 2 possibili dialog di update app
//      PRIMO DIALOG QUANDO EXSISTE  MINIMUM APP VERSION AVAILABLE DALLA REMOTE CONFIG PIU ALTA  DELLA APP VERSION CORRENTE
//      SECONDO DIALOG QUANDO EXSISTE  LAST APP VERSION AVAILABLE  DALLA REMOTE CONFIG PIU ALTA DELLA APP VERSION CORRENTE

        var appVersion: String = ""

        try {

            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // A null versionName becomes "", which disables both update checks below.
            appVersion = packageInfo.versionName ?: "" // La versione dell'app corrente

        } catch (e: PackageManager.NameNotFoundException) {
            Logger.logger.error("APPVERSION " + e.message)

        }
        var lastAppVersionAvailable: String //dalla REMOTE CONFIG  Versione minima dell'app richiesta per non avere un "Avviso di Aggiornamento" per gli utenti
        var forceAppVersionUpdates: String //dalla REMOTE CONFIG

        val remoteConfigManager = RemoteConfigManager
        lastAppVersionAvailable = remoteConfigManager.remoteConfig.getString("last_version_available")
        forceAppVersionUpdates = remoteConfigManager.remoteConfig.getString("minimum_version_available")

        Logger.logger.debug("VERSIONAPP VERSION ${appVersion}  APP CURRENT VERSION ${lastAppVersionAvailable}  APP REMOTE VERSION ${forceAppVersionUpdates}")
        Logger.logger.debug("VERSIONAPP VERSION ${extractVersion(appVersion)}  APP CURRENT VERSION ${extractVersion(lastAppVersionAvailable)}  APP REMOTE VERSION ${extractVersion(forceAppVersionUpdates)}")

        //DIALOG DI UPDATE QUANDO LA MINIMUM APP VERSION È PIU ALTA DELLA APP VERSION CORRENTE
        val dialog =
            if (!TextUtils.isEmpty(forceAppVersionUpdates) && !TextUtils.isEmpty(appVersion) && try {
                    // A version that does not parse as a number means no forced update, instead of
                    // a crash in onCreate.
                    extractVersion(forceAppVersionUpdates).toInt() > extractVersion(appVersion).toInt()
                } catch (e: NumberFormatException) {
                    false
                }
            ) {
                // The forced dialog is checked first, so it wins when both remote versions are
                // newer than the app.
                showUpdateDialog(this, true)
              //DIALOG DI UPDATE QUANDO LA LAST APP VERSION È PIU ALTA DELLA APP VERSION CORRENTE
              // Padded to one length, the digit strings compare as numbers do (900 < 1000).
            } else if (!TextUtils.isEmpty(lastAppVersionAvailable) && !TextUtils.isEmpty(appVersion) && extractVersion(
                    lastAppVersionAvailable
                ).padStart(9, '0') > extractVersion(appVersion).padStart(9, '0')
            ) {
                showUpdateDialog(this, false)
            } else {
                null
            }


        dialog?.run {
            show()
            // Kept in a field so onDestroy can dismiss it and the window is not leaked.
            updateDialog = dialog
        }

        // apre il dettaglio della telnetec passata nell'intent
        intent.getStringExtra("LINK_TO_DETAIL")?.let { telnetecId ->

            navigateToDetailTelnetec(telnetecId)
        }

        //SERVE PER DINAMIC LINK
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                val deepLink: Uri? = pendingDynamicLinkData?.link
                if (deepLink != null) {
                    // The id is everything after the last "/" (…/viaferrata/<id>); it is
                    // only used when the link contains "viaferrata".
                    val idTelnetec = deepLink.toString().substring(deepLink.toString().lastIndexOf("/") + 1)

                    if (deepLink.toString().contains("viaferrata")) {
                        navigateToDetailTelnetec(idTelnetec)
                    }
                }
            }
            .addOnFailureListener { }


        val navHostFragment = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
        val navController = navHostFragment.navController



        // Associa il NavigationView al NavController
        val bottomNavigationView = binding.bottomNavigationView
        bottomNavigationView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(destinationListener)


        val firstPreDraw = Ref.BooleanRef()
        // A mutable box rather than a local val, so the pre-draw listener shares this flag.
        firstPreDraw.element = true

        val rootContentView = findViewById<View>(android.R.id.content)

        rootContentView.viewTreeObserver.addOnPreDrawListener(
            WizardPreDrawListener(
                this,
                firstPreDraw,
                rootContentView,
            )
        )

        lifecycleScope.launch {
            // flowWithLifecycle stops collecting while the activity is below STARTED and resumes
            // afterwards.
            viewModel.loadingState.flowWithLifecycle(lifecycle).collect {
                binding.progress.setVisible(it)
            }
        }

        lifecycleScope.launch {
            viewModel.wizardCloseChannel
                .receiveAsFlow()
                .flowWithLifecycle(lifecycle)
                .collect {
                    val navHostFragment = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
                    val navController = navHostFragment.navController

                    val graph = navController.navInflater.inflate(R.navigation.nav_graph)
                    // Setting a freshly inflated graph resets the back stack to the graph's start
                    // destination once the wizard closes.
                    navController.setGraph(graph, null)

                    // mostra la bottom navigation dopo la chiusura del wizard
                    lifecycleScope.launchWhenStarted {
                        // The bottom navigation is shown one second after the graph reset.
                        delay(1000L)
                        binding.bottomNavigationView.show()
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.reviewEvents()
                .receiveAsFlow()
                .flowWithLifecycle(lifecycle)
                .collect {

                    // Koin resolves the injected wrapper on first access, so it is only created
                    // once a review event arrives.
                    val wrapper = reviewManagerWrapper

                    val request = wrapper.reviewManager.requestReviewFlow()
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // The review flow is launched only when the request succeeds; a failed
                            // request is silently ignored.
                            wrapper.reviewManager.launchReviewFlow(this@MainActivity, task.result)
                        }
                    }
                }
        }


    }

    //RIMUOVIAMO IL LISTENER E CHIUDIAMO IL DIALOG
    override fun onDestroy() {

        val navController = findNavController(navHostId)
        navController.removeOnDestinationChangedListener(destinationListener)
        updateDialog?.dismiss()
        super.onDestroy()

    }


    private fun navigateToDetailTelnetec(idTelnetec: String) = lifecycleScope.launch {

        // Naviga solo se il Wizard è già stato chiuso (once its stored state has been read)
        if (viewModel.wizardState.first { it != SharedViewModel.WizardState.LOADING_STATE } == SharedViewModel.WizardState.ALREADY_CLOSED) {

            val telnetecFlow = viewModel.ferratasListState

            lifecycleScope.launch {

                // The collection ends with the first list emission that contains this id, so the
                // detail opens once.
                telnetecFlow.flowWithLifecycle(lifecycle)
                    .filter { list -> list.any { telnetec -> telnetec.id == idTelnetec } }.take(1)
                    .collect {

                        val telnetec = it.firstOrNull { telnetec -> telnetec.id == idTelnetec }

                        if (it.isNotEmpty() && telnetec != null) {

                            val bundle = Bundle().apply { putSerializable("telnetec", telnetec) }
                            findNavController(navHostId).navigate(R.id.detailTelnetecFragment, bundle)
                        }

                    }
            }
        }


    }


    private val destinationListener = DestinationListener(this)

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        // Salva se il wizard è aperto, così in onCreate lo stato precedente viene scartato
        savedInstanceState.putBoolean("app_is_wizard_open_key", viewModel.wizardState.value == SharedViewModel.WizardState.OPEN)
    }

    private var updateDialog: AlertDialog? = null

    private val reviewManagerWrapper: ReviewManagerWrapper by inject()
}
