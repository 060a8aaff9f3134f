/*
 * Runs an input method service that also serves as the lifecycle, view-model-store and saved-state
 * owner for Compose views in its window, and that talks to Dart code over a Flutter method
 * channel. On creation it starts the analytics tracker, starts Koin if no global instance exists,
 * takes the application's FlutterEngine or creates one, opens the "lorvalio.native.keyboard"
 * channel and asks the Dart side for a token and remote config. Incoming channel calls mostly
 * write values into Preferences, while a few query or open the system input-method settings. The
 * feature view and hideWindow share one KeyboardViewModel.
 */
package id.co.lanletec.services

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import com.android.inputmethod.keyboard.KeyboardSwitcher
import com.android.inputmethod.latin.b_2
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import id.co.lanletec.LorvalioApplication
import id.co.lanletec.core.data.local.AppDatabase
import id.co.lanletec.di.getDataModule
import id.co.lanletec.di.getModule
import id.co.lanletec.di.getNetworkModule
import id.co.lanletec.di.getRepositoryModule
import id.co.lanletec.features.keyboard.presentation.screens.FeatureView
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.lorvalio.everboard.presentation.viewmodels.EverboardMode

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.atomic.AtomicBoolean

import viewmodel.KeyboardViewModel
import preferences.Preferences
import app.auth.AuthDTO
import tracking.AnalyticsTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The three owner interfaces let onCreateInputView register this service on the window's decor
 * view, because Compose content attached there looks up its lifecycle, view-model store and
 * saved-state registry through the view tree.
 */
class LorvalioKeyboardService : b_2(),
    LifecycleOwner,
    ViewModelStoreOwner,
    SavedStateRegistryOwner {

    /**
     * Lifecycle events come only from the onServicePreSuper* calls made in onCreate, onBindInput
     * and onDestroy.
     */
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle get() = lifecycleDispatcher.lifecycle

    /**
     * A single store kept for the whole service lifetime and exposed to the view tree in
     * onCreateInputView.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * The controller belongs to this service; onCreate calls performRestore(null), with no saved
     * bundle, before anything reads the registry.
     */
    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    /**
     * Set to the service itself in onCreate, so buildFeatureView relies on onCreate having run
     * first.
     */
    private lateinit var mContext: Context

    /**
     * Used as the lock around setup in onCreate and set true once onServiceStarted returns.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * The one instance passed to every FeatureView built here and reset by hideWindow; it is
     * separate from the Koin factory below, which produces new instances.
     */
    private val keyboardViewModel = KeyboardViewModel()

    override fun hideWindow() {
        super.hideWindow()
        // Returning the shared view model to KEYBOARD mode means the next time the window shows,
        // it starts from the keyboard rather than the last mode used.
        keyboardViewModel.setMode(EverboardMode.KEYBOARD)
    }

    /**
     * The editor info is read once, when the view is built, and feature events from the view are
     * passed to n.
     */
    override fun buildFeatureView(): View? {
        val editorInfo = currentInputEditorInfo
        // show passes the connection to F and the editor info to E, and passes G whether a
        // connection was present; for example, show(Pair(null, info)) calls G(false). hide passes
        // null, null and false. Each then calls a different KeyboardSwitcher method.
        val keyboardOverlay = object : KeyboardOverlay() {
            override fun hide() {
                F(null)
                E(null)
                G(false)
                KeyboardSwitcher.getInstance().u()
            }

            override fun show(data: Pair<InputConnection?, EditorInfo?>?) {
                F(data?.first)
                E(data?.second)
                G(data?.first != null)
                KeyboardSwitcher.getInstance().N()
            }
        }
        val composeView = FeatureView(
            mContext,
            editorInfo,
            keyboardOverlay,
            keyboardViewModel
        ) { featureEvent ->
            n(featureEvent)
        }.apply {
            // Fills the parent's width and takes only the height its content needs.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Disposal follows the view tree's lifecycle owner, which onCreateInputView sets to
            // this service, so the composition ends when the service is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        return composeView
    }

    override fun onBindInput() {
        super.onBindInput()
        // The dispatcher moves the lifecycle to STARTED when input is bound.
        lifecycleDispatcher.onServicePreSuperOnBind()
    }

    override fun onCreate() {
        // The dispatcher call comes before super.onCreate so the lifecycle reaches CREATED first,
        // and the registry is restored before setup runs.
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
        savedStateRegistryController.performRestore(null)
        // Setup runs on every onCreate: Koin startup is guarded, but the engine lookup and channel
        // creation are not.
        synchronized(initialized) {
            this.mContext = this
            onServiceStarted(this)
            initialized.set(true)
        }
    }

    override fun onCreateInputView(): View {
        // The owners are set on the decor view before the superclass builds the input view, so
        // Compose views created inside it can find them.
        window?.window?.decorView?.let {
            it.setViewTreeLifecycleOwner(this)
            it.setViewTreeViewModelStoreOwner(this)
            it.setViewTreeSavedStateRegistryOwner(this)
        }
        return super.onCreateInputView()
    }

    override fun onDestroy() {
        // ON_STOP and ON_DESTROY are dispatched first, which disposes the FeatureView composition,
        // and only then are the engine and channel released.
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        releaseFlutterEngine(this)
        super.onDestroy()
    }

    private fun releaseFlutterEngine(context: Context) {
        // The channel handler is removed, an engine this service created is destroyed, and the
        // companion references are cleared. LorvalioApplication.flutterEngine is not changed.
        methodChannel?.setMethodCallHandler(null)
        // This is a reference comparison, so the application's shared engine keeps running.
        if (flutterEngine !== LorvalioApplication.flutterEngine) flutterEngine?.destroy()
        flutterEngine = null
        methodChannel = null
    }

    private fun onServiceStarted(context: Context) {

        val application = application
        // The tracker is initialised before Koin starts, so the single registered below hands out
        // an object that has already been initialised.
        AnalyticsTracker.tracker.init(application)

        // initialize koin instance
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidLogger()
                androidContext(this@LorvalioKeyboardService)
                modules(
                    listOf(
                        getDataModule(),
                        getNetworkModule(),
                        getRepositoryModule(),
                        getModule(),
                        module {
                            // single always returns the same tracker object, while factory builds
                            // a new KeyboardViewModel on each request.
                            single {
                                AnalyticsTracker.tracker
                            }

                            factory {
                                KeyboardViewModel()
                            }
                        }
                    )
                )
            }
        }

        // runBlocking blocks the calling thread, but nothing inside it suspends, so the block runs
        // straight through.
        runBlocking {
            // get the flutter engine from the application
            flutterEngine = LorvalioApplication.flutterEngine

            // if the flutter engine is null, initialize it
            if (flutterEngine == null) {
                // initialize the flutter engine
                flutterEngine = FlutterEngine(context)

                // start executing Dart code in the FlutterEngine
                flutterEngine!!
                    .dartExecutor
                    .executeDartEntrypoint(
                        DartExecutor.DartEntrypoint.createDefault()
                    )
            }

            // get the binary messenger from the Flutter engine
            val binaryMessenger = flutterEngine!!.dartExecutor.binaryMessenger

            // create a method channel for communication with the Dart code
            methodChannel = MethodChannel(
                binaryMessenger,
                "lorvalio.native.keyboard"
            )
            // The handler is installed before requestToken and getRemoteConfig are sent, so any
            // call the Dart side makes back on this channel is already handled.
            methodChannel?.let {
                // set the method call handler for the method channel
                it.setMethodCallHandler(
                    methodCallHandler(
                        context
                    )
                )

                // request a token
                it.invokeMethod("requestToken", null)

                // request the remote config
                it.invokeMethod("getRemoteConfig", null)
            }
        }
    }

    /**
     * These references are static and shared by all service instances, and each onCreate
     * overwrites them.
     */
    companion object {

        var flutterEngine: FlutterEngine? = null

        var methodChannel: MethodChannel? = null

        private fun isKeyboardDisabled(
            context: Context,
            imm: InputMethodManager,
        ): Boolean {
            // Returns true when no enabled input method belongs to this app's package.
            return imm.enabledInputMethodList.none { it.packageName == context.packageName }
        }

        /**
         * The returned handler keeps the context given here for every call it receives.
         */
        fun methodCallHandler(context: Context): MethodChannel.MethodCallHandler {
            val handler = MethodChannel.MethodCallHandler { call, result ->
                handleMethodCall(context, call, result)
            }
            return handler
        }

        private fun handleMethodCall(
            context: Context,
            call: MethodCall,
            result: MethodChannel.Result,
        ) {
            Log.d("LorvalioKeyboard", call.method)
            // Each handled method answers exactly once through result, and any unknown method name
            // gets notImplemented.
            when (call.method) {
                "setToken" -> {
                    // The argument's string form is parsed as JSON with snake_case keys, so a key
                    // such as refresh_token fills refreshToken.
                    val jsonString = call.arguments.toString()
                    val gsonNullBuilder = GsonBuilder()
                        .serializeNulls()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create()
                    val token = gsonNullBuilder.fromJson<AuthDTO>(
                        jsonString.toString(),
                        object : TypeToken<AuthDTO>() {}.type
                    )

                    val prefs = Preferences.getInstance(context)
                    val accessToken = token.token
                    val refreshToken = token.refreshToken
                    val userId = token.sub

                    // Null values are stored as empty strings, and is_logged_in is false when the
                    // token is null or empty.
                    prefs.put("token", accessToken ?: "")
                    prefs.put("refresh_token", refreshToken ?: "")
                    prefs.put("is_logged_in", !accessToken.isNullOrEmpty())
                    prefs.put("sub", userId ?: "")

                    // Only an empty token, not a null one, clears the order history and syncs the
                    // tracker.
                    if (accessToken?.isEmpty() == true) {
                        // The deletion runs on the IO dispatcher in a new scope and is not
                        // awaited, so result.success can reply before it finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getDatabase(context).createOrderDao().deleteHistory()
                        }

                        AnalyticsTracker.tracker.sync(context)
                    }
                    result.success(null)
                }

                "setIsCreateOrderActive" -> {
                    val prefs = Preferences.getInstance(context)
                    // A missing or null argument falls back to a default that differs by key: true
                    // here and for KYC, flat rate and external user, false for CRM. An argument of
                    // another type makes the cast throw.
                    val isActive = (call.arguments as Boolean?) ?: true
                    prefs.put("isCreateOrderActive", isActive)
                    result.success(null)
                }

                "setIsCrmRegistered" -> {
                    val prefs = Preferences.getInstance(context)
                    val isCrm = (call.arguments as Boolean?) ?: false
                    prefs.put("is_crm_registered", isCrm)
                    result.success(null)
                }

                "setIsKycStatusVerified" -> {
                    val prefs = Preferences.getInstance(context)
                    val isKycVerified = (call.arguments as Boolean?) ?: true
                    prefs.put("isKycStatusVerified", isKycVerified)
                    result.success(null)
                }

                "setIsFlatRateActive" -> {
                    val prefs = Preferences.getInstance(context)
                    val isActive = (call.arguments as Boolean?) ?: true
                    prefs.put("isFlatRateActive", isActive)
                    result.success(null)
                }

                "setContactSycTimeout" -> {
                    val prefs = Preferences.getInstance(context)
                    // With no argument the value 2000 is stored, under the key shown.
                    val timeout = (call.arguments as Int?) ?: 2000
                    prefs.put("contract_syc_timeout", timeout)
                    result.success(null)
                }

                "setFreemiumUrl" -> {
                    val prefs = Preferences.getInstance(context)
                    // A missing URL or key is stored as an empty string.
                    val url = (call.arguments as String?) ?: ""
                    prefs.put("freemium_url", url)
                    result.success(null)
                }

                "setPhoneValidateKey" -> {
                    val prefs = Preferences.getInstance(context)
                    val key = (call.arguments as String?) ?: ""
                    prefs.put("phone_validate_key", key)
                    result.success(null)
                }

                "setIsExternalUser" -> {
                    val prefs = Preferences.getInstance(context)
                    val isExternalUser = (call.arguments as Boolean?) ?: true
                    prefs.put("is_external_user", isExternalUser)
                    result.success(null)
                }

                "isKeyboardSetAsDefaultIME" -> {
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // DEFAULT_INPUT_METHOD holds a component name such as "pkg/.Svc", so
                    // substringBefore('/') gives "pkg", and that is compared with this app's
                    // package.
                    val currentIme = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
                    // True only when this keyboard is both enabled and the current default.
                    result.success(!isKeyboardDisabled(context, imm) && currentIme?.substringBefore('/') == context.packageName)
                }

                "openKeyboardSettings" -> {
                    val intent = android.content.Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS).apply {
                        // NEW_TASK is needed because the activity is started from a service
                        // context, not an activity.
                        flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                    result.success(null)
                }

                "showKeyboardPicker" -> {
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The system picker lists only enabled input methods, so a disabled keyboard
                    // sends the user to the settings page instead.
                    if (isKeyboardDisabled(context, imm)) {
                        val inputMethodSettingPageIntent =
                            Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(inputMethodSettingPageIntent)
                    } else {
                        imm.showInputMethodPicker()
                    }
                    result.success(null)
                }

                else -> result.notImplemented()
            }
        }
    }
}
