/*
 * Runs the earn-credits screen: each tile on the layout opens an ad network, offerwall, survey,
 * video or another screen, most of them behind a small detail dialog with a proceed button.
 * onViewCreated binds the tiles and starts the SDKs only once, guarded by mAlreadyLoaded. It also
 * checks for a newer app version and loads two native ads. Video tiles first post a check-in to
 * the server, and the shared type field records which check-in is waiting, so
 * onWebServiceActionComplete knows which player to start from one callback. Reward callbacks from
 * the SDKs all go through upDatePoints, and the server's reply to that post carries the new
 * balance, which is stored under "walletpoin" and shown through the static creditWallet view.
 */
package com.pelnenor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adscendmedia.sdk.ui.MarketResearchActivity;
import com.adscendmedia.sdk.ui.OffersActivity;
import com.adscendmedia.sdk.ui.RewardedVideoActivity;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.ralsavia.FragmentTAG;
import com.ralsavia.GlobalData;
import com.ralsavia.GlobalVariables;
import com.ralsavia.PreferenceConnector;
import com.ralsavia.WebService;
import com.ralsavia.WebServiceListener;
import com.ralsavia.WebServiceWithoutDialog;
import com.calnorex.BigWalletSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.helper.MyUtils;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;
import com.playerize.superrewards.SuperRewards;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;
import com.white.mobi.sdk.IRewardsListener;
import com.white.mobi.sdk.WMManager;
import com.woobi.Woobi;
import com.woobi.WoobiError;
import com.woobi.WoobiEventListener;

import java.util.HashMap;

import ly.persona.sdk.PersonaSdk;

import net.evlara.android.os.EarnPointsOrderInfo;
import net.evlara.android.os.EarnPointsOrderList;
import net.evlara.android.os.OffersManager;
import net.evlara.android.os.PointsEarnNotify;
import net.evlara.android.os.PointsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FragEarnCredits extends Fragment implements WebServiceListener,OnAdEventV2,SessionListener,RewardListener,PointsEarnNotify, View.OnClickListener,AppLovinAdDisplayListener, AdColonyRewardListener, IRewardsListener {
	/**
	 * Category for every analytics event this fragment sends through
	 * MyUtils.sendEventToGoogleAnalytics, with the network name, sometimes joined to the wallet
	 * id, as the action.
	 */
	private static final String CATEGORY_OFFERWALL = "Offerwall";

	/**
	 * Request code for the rewarded-video activity started in check-in branch 3; onActivityResult
	 * matches on it to show the completion toast.
	 */
	static final int PLAY_REWARDED_VIDEO = 1;

	/**
	 * Key of the human-readable text in each server reply; the check-in branches show it as a
	 * toast, either always or when RESULT is not "YES".
	 */
	public static final String TAG_MESSAGE = "Message";
	/**
	 * Key of the success flag in each server reply; only the exact string "YES" counts as success
	 * in onWebServiceActionComplete.
	 */
	public static final String TAG_RESULT = "RESULT";

	private Context aiContext;
	/**
	 * Kept across onCreateView calls, so a fragment that comes back from the back stack reuses the
	 * tree it inflated the first time.
	 */
	private View aiView = null;
	/**
	 * Set by the first onViewCreated; while it is true, later view creations skip view binding,
	 * SDK setup and the update check.
	 */
	public boolean mAlreadyLoaded = false;
	private GlobalData gd;
	LinearLayout dailyBonus;
	LinearLayout rateApp;
	LinearLayout offer_bigWallet;
	LinearLayout offer_nativeX;
	LinearLayout offer_supersonic;
	LinearLayout offer_adMedia;
	LinearLayout offer_saysoPub;
	LinearLayout offer_trialpay;
	LinearLayout offer_sReward;
	LinearLayout offer_miniContest;
	LinearLayout offer_megaContest;
	LinearLayout offer_amSurvey;
	LinearLayout offer_cpa;
	LinearLayout offer_adGate;
	LinearLayout offer_wannaAd;
	LinearLayout offer_wannaSurvey;
	LinearLayout offer_woobi;
	LinearLayout video_vngle;
	LinearLayout video_adc;
	LinearLayout video_admedia;
	LinearLayout video_unity;
	LinearLayout video_cb;
	LinearLayout video_applovin;
	LinearLayout video_hypr;
	LinearLayout offer_evlaRa;
	LinearLayout video_revmob;
	LinearLayout offer_pnoly;
	LinearLayout offer_whitemobi;
	LinearLayout app_invite;
	LinearLayout app_play;
	/**
	 * Running NativeX total for one onRedeem call; reset to zero at the start of each call, so it
	 * never carries over from an earlier redeem.
	 */
	int totalRewardAmount = 0;

	int totalToken = 0;
	/**
	 * Selects the branch in onWebServiceActionComplete: 0 for point-update replies, 1 to 7 set by
	 * the check-in methods, each set back to 0 once its reply is handled. It holds one value, so a
	 * second check-in started before the first replies overwrites the first.
	 */
	private int type = 0;
	private String Video = "Video";
	private String Rewarded_Video = "Rewarded";
	private Boolean megaParticipated = false;
	private Boolean miniParticipated = false;
	/**
	 * Static so that the static onUpdateView can reach it without an instance; onDestroy sets it
	 * back to null.
	 */
	private static TextView creditWallet;
	private static TextView creditWalletTxt;
	/**
	 * Set only in createSessionCompleted; OnButtonMultiofferClick shows a NativeX ad only while it
	 * is true.
	 */
	private Boolean _canShowAds = false;

	/**
	 * Created in onCreateView with this fragment as display listener, so adHidden credits video
	 * points when the dialog closes.
	 */
	AppLovinInterstitialAdDialog adDialog;

	private SharedPreferences sharedpreferences;

	private boolean rewardedVideoIsLodaded;

	private String[] strCreditOfferName;

	/**
	 * Appnext placement passed to the interstitial built in setupAppnxtinter.
	 */
	String placementID = "YOUR_APPNEXT_PLACEMENT_ID";
	private String countryIso;
	private RelativeLayout countrySurvey;
	Handler button_text_handler;
	Runnable button_text_runnable;
    AppnextAd ad;
	RelativeLayout appnext_native;
    private Interstitial interstitial;
	AppnextAPI api;
	LinearLayout adOne;
	LinearLayout adTwo;
	NativeExpressAdView adView1,adView2;
	private LinearLayout nativeLayout,nativeLayout2;
	String mAdColonyAppId;
	String mAdColonyZoneId;

	/**
	 * Single shared Vungle instance; set up in setUpVungle, and paused and resumed together with
	 * this fragment.
	 */
	final VunglePub vunglePub = VunglePub.getInstance();
	boolean AdColonyAdSLoaded = false;
	LinearLayout fbnativeLayout;

	private String mAppKey;
	private String mUserId;
	/**
	 * Created in setupSuperSonic; onPause and onResume call into it, so they rely on onViewCreated
	 * having run first.
	 */
	private Supersonic mMediationAgent;
	/**
	 * Inflates the layout only when no view is held yet. A new AppLovin dialog is built on every
	 * call, and this fragment is registered as its display listener.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (aiView == null) {
			aiView = inflater.inflate(R.layout.fragment_earn_credits, container, false);
		}
		adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(getActivity()), getActivity());
		adDialog.setAdDisplayListener(FragEarnCredits.this);
		
		return aiView;
	}

	/**
	 * The guarded block binds every tile to this fragment's onClick, except the Appnext tile,
	 * which gets its own listener. It then sets up the SDKs, checks for an update and loads the
	 * native ads. The setup helpers read aiContext and the wallet id, so they must come after the
	 * two assignments at the top of the block.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!mAlreadyLoaded) {
			mAlreadyLoaded = true;

			// The host activity is the context for dialogs, preferences and web calls; every
			// helper that uses aiContext depends on this line having run.
			aiContext = getActivity();
			aiView = getView();

			gd = new GlobalData(aiContext);

			mAdColonyAppId = getResources().getString(R.string.api_ad_colony_app_id);
			mAdColonyZoneId = getResources().getString(R.string.api_ad_colony_zone_id);

			// Opens the private "APPNEXT" preferences file.
			sharedpreferences = aiContext.getSharedPreferences("APPNEXT", Context.MODE_PRIVATE);

			rateApp = (LinearLayout) aiView.findViewById(R.id.layout_rateapp);
			dailyBonus = (LinearLayout) aiView.findViewById(R.id.layout_daily);
			offer_bigWallet = (LinearLayout) aiView.findViewById(R.id.layout_big);
			offer_nativeX = (LinearLayout) aiView.findViewById(R.id.layout_nativex);
			offer_evlaRa = (LinearLayout) aiView.findViewById(R.id.layout_adx);
			offer_supersonic = (LinearLayout) aiView.findViewById(R.id.layout_ss);
			offer_trialpay = (LinearLayout) aiView.findViewById(R.id.layout_trialpay);
			offer_sReward = (LinearLayout) aiView.findViewById(R.id.layout_sr);
			offer_megaContest = (LinearLayout) aiView.findViewById(R.id.layout_mega);
			app_play = (LinearLayout) aiView.findViewById(R.id.layout_play);
			offer_adMedia = (LinearLayout) aiView.findViewById(R.id.layout_am);
			offer_amSurvey = (LinearLayout) aiView.findViewById(R.id.layout_ams);
			offer_saysoPub = (LinearLayout) aiView.findViewById(R.id.layout_sayso);
			countrySurvey = (RelativeLayout) aiView.findViewById(R.id.layout_survey_country);
			offer_wannaSurvey = (LinearLayout) aiView.findViewById(R.id.layout_wannasurvey);
			offer_adGate = (LinearLayout) aiView.findViewById(R.id.layout_adgate);
			offer_wannaAd = (LinearLayout) aiView.findViewById(R.id.layout_wannads);
			offer_whitemobi = (LinearLayout) aiView.findViewById(R.id.layout_whitemobi);
			offer_pnoly = (LinearLayout) aiView.findViewById(R.id.layout_ps);
     		adTwo = (LinearLayout) aiView.findViewById(R.id.layout_appnext2);
			offer_cpa = (LinearLayout) aiView.findViewById(R.id.layout_cpa);
			offer_woobi = (LinearLayout) aiView.findViewById(R.id.layout_woobi);
			offer_miniContest = (LinearLayout) aiView.findViewById(R.id.layout_mini);
			video_vngle = (LinearLayout) aiView.findViewById(R.id.layout_vungle);
			video_adc = (LinearLayout) aiView.findViewById(R.id.layout_adcolony);
			video_admedia = (LinearLayout) aiView.findViewById(R.id.layout_amv);
			video_unity = (LinearLayout) aiView.findViewById(R.id.layout_ssv);
			video_applovin = (LinearLayout) aiView.findViewById(R.id.layout_applovin);
			video_cb = (LinearLayout) aiView.findViewById(R.id.layout_chartBoost);
			video_hypr = (LinearLayout) aiView.findViewById(R.id.layout_hypr);
			video_revmob = (LinearLayout) aiView.findViewById(R.id.layout_revmob);
			app_invite = (LinearLayout) aiView.findViewById(R.id.layout_invite);
			creditWallet = (TextView) aiView.findViewById(R.id.credit_wallet);

			creditWalletTxt = (TextView) aiView.findViewById(R.id.credit_wallettxt);
			nativeLayout = (LinearLayout) aiView.findViewById(R.id.admobNative);
			nativeLayout2 = (LinearLayout) aiView.findViewById(R.id.admobNative2);
			fbnativeLayout=(LinearLayout)aiView.findViewById(R.id.hscrollContainer);

			rateApp.setOnClickListener(this);
			dailyBonus.setOnClickListener(this);
			offer_bigWallet.setOnClickListener(this);
			offer_nativeX.setOnClickListener(this);
			offer_evlaRa.setOnClickListener(this);
			offer_supersonic.setOnClickListener(this);
			offer_trialpay.setOnClickListener(this);
			offer_sReward.setOnClickListener(this);
			offer_megaContest.setOnClickListener(this);
			offer_adMedia.setOnClickListener(this);
			offer_wannaAd.setOnClickListener(this);
			offer_amSurvey.setOnClickListener(this);
			offer_saysoPub.setOnClickListener(this);
			offer_wannaSurvey.setOnClickListener(this);
			offer_adGate.setOnClickListener(this);
			offer_pnoly.setOnClickListener(this);
			// The Appnext tile skips the detail dialog and shows the interstitial straight away;
			// setupAppnxtinter, called further down in this block, creates it before any click can
			// arrive.
			adTwo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					interstitial.showAd();
					String user_id = PreferenceConnector.readString(aiContext, "walletid", "");
					MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,
							"AppoftheDay_"+user_id);

				}
			});
			offer_cpa.setOnClickListener(this);
			offer_woobi.setOnClickListener(this);
			offer_whitemobi.setOnClickListener(this);
			offer_miniContest.setOnClickListener(this);
			video_vngle.setOnClickListener(this);
			video_adc.setOnClickListener(this);
			video_admedia.setOnClickListener(this);
			video_unity.setOnClickListener(this);
			video_cb.setOnClickListener(this);
			video_applovin.setOnClickListener(this);
			video_hypr.setOnClickListener(this);
			video_revmob.setOnClickListener(this);
			app_invite.setOnClickListener(this);
			app_play.setOnClickListener(this);


			// Persona and Supersonic take the wallet id as it is stored at this moment. The
			// Persona tile sets it again when clicked; the Supersonic offerwall keeps the value
			// read here.
			setupAppnxtinter();
			setUpPersonaSdk();
			setupSuperSonic();
			setUpVungle();
			setUpAdColony();
			setUpWoobi();

			// The update check may open its dialog right away, on top of the screen that was just
			// built.
			checkUpdate();
			showAdmobNativeAd();
			showAdmobNativeAd2();


		}
	}
	/**
	 * Registers the Supersonic offerwall under the stored wallet id. Client-side callbacks are
	 * turned off, and no Supersonic credit listener is set here, so credits from this offerwall
	 * never pass through upDatePoints.
	 */
	private void setupSuperSonic() {

		//get the app key and user id
		mUserId = PreferenceConnector.readString(aiContext, "walletid", "");
		mAppKey = getResources().getString(R.string.api_super_sonic_app_key);

		//get the supersonic mediation agent
		mMediationAgent = SupersonicFactory.getInstance();

		SupersonicConfig.getConfigObj().setClientSideCallbacks(false);
		//initialize the offerwall
		mMediationAgent.initOfferwall(getActivity(), mAppKey, mUserId);



	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Each order in the list is posted on its own: a list of three orders gives three upDatePoints
	 * calls and three server posts, all tagged "EVLARA".
	 */
	@Override
	public void onPointEarn(Context context, EarnPointsOrderList list) {
		EarnPointsOrderInfo info;
		for (int i = 0; i < list.size(); i++) {

			info = list.get(i);

			upDatePoints(String.valueOf(info.getPoints()),"EVLARA");
		}
	}


	/**
	 * Loads the interstitial ahead of time, so that showAd on a later tile click has content
	 * ready.
	 */
	private void setupAppnxtinter() {
		interstitial = new Interstitial(getActivity(), placementID);
		interstitial.loadAd();


	}

	/**
	 * Adds the reward amounts into the int field. The compound += casts each double sum back to
	 * int: amounts 5.0 and 2.5 give 5, then (int)7.5 = 7, so "7" is posted under the tag
	 * "NativeX".
	 */
	@Override
	public void onRedeem(RedeemRewardData redeemRewardData) {
		totalRewardAmount = 0;
		Reward[] rewards = redeemRewardData.getRewards();
		for (Reward reward : rewards) {
			Log.d("SampleApp", "Reward: rewardName:" + reward.getRewardName() + " rewardId:" + reward.getRewardId()
					+ " amount:" + Double.toString(reward.getAmount()));

			totalRewardAmount +=  reward.getAmount();
		}

		upDatePoints(""+totalRewardAmount,"NativeX");
	}

	/**
	 * Posts the wallet id, the points as text and the SDK tag. The reply goes to
	 * onWebServiceActionComplete under whatever type is current, normally 0, which stores the
	 * returned balance. With no connection, only a toast is shown and the points are not queued.
	 */
	public void upDatePoints(String points,String sdkName) {

		String keys[] = { "wallet_id", "points", "sdkName" };
		String value[] = { PreferenceConnector.readString(aiContext, "walletid", ""), points, sdkName };

		HashMap<String, String> hash = new HashMap<String, String>();
		for (int i = 0; i < keys.length; i++) {

			System.out.println(keys[i] + "......." + value[i]);
			hash.put(keys[i], value[i]);
		}

		if (gd.isConnectingToInternet()) {

			callWebService(GlobalVariables.UPDATE_POINTS, hash);
		} else {

			GlobalData.showToast(getResources().getString(R.string.error_no_internet), aiContext);
		}
	}

	/**
	 * Uses the variant without a progress dialog, unlike callContestCheckin, so that background
	 * reward posts do not block the screen.
	 */
	private void callWebService(String postUrl, HashMap<String, String> hash) {
		WebServiceWithoutDialog webService = new WebServiceWithoutDialog(aiContext, "", postUrl, hash, this, 1);
		System.out.println(postUrl);
		webService.execute();
	}

	@Override
	public void onWebServiceActionComplete(String response, String url) {

		System.out.println(response + ".........jsonresponse....." + url);

		String userID = PreferenceConnector.readString(aiContext, "walletid", "");
		switch (type) {
		case 0:
			// Example: a reply with RESULT "YES" and Data.user_points "120" stores 120 under
			// "walletpoin", and the wallet view then reads "120Coins". On any other RESULT the
			// stored balance is left as it is.
			try {
				JSONObject json = new JSONObject(response);
				String str_RESULT = json.getString(TAG_RESULT);
				String str_Message = json.getString(TAG_MESSAGE);

				if (str_RESULT.equals("YES")) {

					JSONObject widgts = json.getJSONObject("Data");
					String str_user_points = widgts.getString("user_points");

					PreferenceConnector.writeInteger(aiContext, "walletpoin", Integer.parseInt(str_user_points));
					onUpdateView(aiContext);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		// Reply to the Appnext check-in: the server message is shown whatever the result, and
		// nothing else happens.
		case 1:

			System.out.println(response + ".........jsonresponse....." + url);
			try {
				JSONObject json = new JSONObject(response);
				String str_RESULT = json.getString(TAG_RESULT);
				String str_Message = json.getString(TAG_MESSAGE);

				GlobalData.showToast(str_Message, aiContext);

				if (str_RESULT.equals("YES")) {
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
			// Resetting here routes the next reply, usually a point update, back to branch 0.
			type = 0;
			break;

		// Reply to the StartApp check-in; handled the same way as branch 1.
		case 2:
			System.out.println(response + ".........jsonresponse....." + url);
			try {
				JSONObject json = new JSONObject(response);
				String str_RESULT = json.getString(TAG_RESULT);
				String str_Message = json.getString(TAG_MESSAGE);
				GlobalData.showToast(str_Message, aiContext);
				if (str_RESULT.equals("YES")) {
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
			type = 0;
			break;
		// Reply to the video check-in: on "YES" it opens the rewarded-video activity under
		// PLAY_REWARDED_VIDEO, otherwise it only shows the server message.
		case 3:
			try {
				JSONObject json = new JSONObject(response);
				String str_RESULT = json.getString(TAG_RESULT);
				String str_Message = json.getString(TAG_MESSAGE);
				if (str_RESULT.equals("YES")) {
					String publisherId = "YOUR_PUBLISHER_ID";
					String profileId = "YOUR_PROFILE_ID";
					Intent intent = RewardedVideoActivity.getIntentForRewardedVideo(aiContext, publisherId, profileId,
							userID);
					startActivityForResult(intent, PLAY_REWARDED_VIDEO);
					MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"StartApp_"+userID);
				} else {
					GlobalData.showToast(str_Message, aiContext);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			type = 0;
			break;

		// Reply to unityCheckin, which the Vungle tile calls: on "YES" it plays an incentivized
		// Vungle ad with sound, and a successful view is credited later in vungleListener.onAdEnd.
		case 4:
			try {
				JSONObject json = new JSONObject(response);
				String str_RESULT = json.getString(TAG_RESULT);
				String str_Message = json.getString(TAG_MESSAGE);
				if (str_RESULT.equals("YES")) {
					final AdConfig overrideConfig = new AdConfig();
					overrideConfig.setIncentivized(true);
					overrideConfig.setSoundEnabled(true);
					vunglePub.playAd(overrideConfig);
					MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"Vungle");
				} else {
					GlobalData.showToast(str_Message, aiContext);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			type = 0;
			break;
		// On "YES" this branch only logs an analytics event; no player is started here.
		case 5:
			try {
				JSONObject json = new JSONObject(response);
				String str_RESULT = json.getString(TAG_RESULT);
				String str_Message = json.getString(TAG_MESSAGE);
				if (str_RESULT.equals("YES")) {
					MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"Hypr_"+userID);
				} else {
					GlobalData.showToast(str_Message, aiContext);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			type = 0;
			break;
		// Reply to the AdColony check-in: on "YES" it requests and shows an interstitial, and the
		// reward arrives later through onReward.
		case 6:
			try {
				JSONObject json = new JSONObject(response);
				String str_RESULT = json.getString(TAG_RESULT);
				String str_Message = json.getString(TAG_MESSAGE);
				if (str_RESULT.equals("YES")) {
					showAdcolony();
					MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"AdColony");
				} else {
					GlobalData.showToast(str_Message, aiContext);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			type = 0;
			break;
		// Reply to the AppLovin check-in: on "YES" it shows the dialog built in onCreateView, and
		// adHidden credits points when the dialog closes.
		case 7:
			try {
				JSONObject json = new JSONObject(response);
				String str_RESULT = json.getString(TAG_RESULT);
				String str_Message = json.getString(TAG_MESSAGE);
				if (str_RESULT.equals("YES")) {
					 adDialog.show();
                    MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"Applovin_"+userID);
				} else {
					GlobalData.showToast(str_Message, aiContext);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			type = 0;
			break;

		default:
			break;
		}
	}

	/**
	 * Does nothing while the fragment is detached or when the host is not ActivityMainWallet;
	 * otherwise that activity swaps in the new fragment under the given tag.
	 */
	private void switchFragment(Fragment fragment, String name) {

		if (getActivity() == null)
			return;

		if (getActivity() instanceof ActivityMainWallet) {
			ActivityMainWallet mActivity = (ActivityMainWallet) getActivity();
			mActivity.switchContent(fragment, name);
		}
	}


	/**
	 * Persona starts with the wallet id stored when the view was set up; the Persona tile sets the
	 * id again just before showing offers.
	 */
	private void setUpPersonaSdk() {

		PersonaSdk.init(getActivity(), getResources().getString(R.string.api_persona_app_id), PreferenceConnector.readString(aiContext, "walletid", ""));
	}

	/**
	 * Listens for EVLARA point notifications and WhiteMobi rewards while the fragment is started;
	 * onStop removes only the EVLARA listener.
	 */
	@Override
	public void onStart() {
		super.onStart();
		PointsManager.getInstance(getContext()).registerPointsEarnNotify(this);
		WMManager.setRewardsListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stop receiving EVLARA point notifications.
		PointsManager.getInstance(getContext()).unRegisterPointsEarnNotify(this);
	}

	/**
	 * Clears the static wallet views so onUpdateView becomes a no-op once this fragment is gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The wallet views hold this fragment's activity; let them go with it.
		creditWallet = null;
		creditWalletTxt = null;
	}

	/**
	 * onResume starts a new NativeX session, so this runs after each resume. On success it fetches
	 * an ad for the main-menu placement, and any exception from the fetch is logged and swallowed
	 * so the screen keeps running.
	 */
	@Override
	public void createSessionCompleted(boolean isSuccess, boolean enableOfferWall, String errorMsg) {
		if (isSuccess) {
			System.out.println("Wahoo! We are now ready to show an ad!");
			_canShowAds = true;
			try {
				MonetizationManager.fetchAd(getActivity(), NativeXAdPlacement.Main_Menu_Screen, this);
			}catch (Exception e)
			{
				Log.d("NativeX Crash Saved",e.toString());
			}

		} else {
			System.out.println("Oh no! Something isn't set up correctly - re-read the documentation or ask customer support for help https://selfservice.nativex.com/Help");
			_canShowAds = false;
		}
	}
	/**
	 * Shows only an ad that is already fetched; before a successful session the click is just
	 * logged.
	 */
	public void OnButtonMultiofferClick() {
		Log.d("Click button", "OnButtonMultiofferClick");

		// Only show ads once the NativeX session has been created successfully
		if (_canShowAds) {
			MonetizationManager.showReadyAd(getActivity(), NativeXAdPlacement.Main_Menu_Screen, this);
		} else {
			Log.d("ShowAd", "Can't show ads but still button clicked");
		}
	}

	/**
	 * AdColony is configured with the app and zone ids read in onViewCreated, which must run
	 * before this. Rewards come back to onReward on this fragment.
	 */
	private void setUpAdColony() {
		// Configure AdColony
		AdColony.configure( getActivity(), mAdColonyAppId, mAdColonyZoneId);

		AdColony.setRewardListener(this);


	}

	/**
	 * Initializes Vungle with the app id from resources and attaches vungleListener, which credits
	 * completed views.
	 */
	private void setUpVungle() {
       final String app_id = getResources().getString(R.string.api_vungle_app_id);

		vunglePub.init(getActivity(),app_id);
		vunglePub.setEventListeners(vungleListener);
	}
	/**
	 * Only onAdEnd with a successful view credits anything, always the fixed VIDEO_POINTS under
	 * the tag "Vungle"; the other callbacks only log or do nothing.
	 */
	private final EventListener vungleListener = new EventListener(){
		@Override
		public void onAdEnd(final boolean wasSuccessfulView , final boolean
				wasCallToActionClicked){
			if(wasSuccessfulView) {
				upDatePoints(GlobalVariables.VIDEO_POINTS,"Vungle");
			}
		}
		@Override public void onAdStart() {
		}

		@Override
		public void onAdUnavailable(String reason) {
			System.out.println(reason.toString());
		}

		@Override
		public void onAdPlayableChanged(final boolean isAdPlayable){
		}

		@Override
		public void onVideoView(boolean wasSuccessfulView, int watchedMillis, int videoDurationMillis) {

		}
	};
	/**
	 * Initializes Woobi with a listener whose callbacks are all empty, so Woobi events never reach
	 * upDatePoints from this fragment.
	 */
	private void setUpWoobi() {
		final String app_id = getResources().getString(R.string.woobi_app_id);
		WoobiEventListener eventListener = new WoobiEventListener() {

			@Override
			public void onInitialized() {
			}
			@Override
			public void onError(WoobiError woobiError) {
			}

			@Override
			public void onShowOffers() {
			}

			@Override
			public void onCloseOffers() {

			}

			@Override
			public void onShowPopup() {

			}

			@Override
			public void onClosePopup() {

			}

			@Override
			public void onShowWoobiBoard() {

			}

			@Override
			public void onCloseWoobiBoard() {

			}

			@Override
			public void onShowWoobProDialog() {

			}

			@Override
			public void onCloseWoobProDialog() {

			}

			@Override
			public void onShowCarousel() {
				
			}

			@Override
			public void onCloseCarousel() {

			}

			@Override
			public void onShowSplash() {

			}

			@Override
			public void onCloseSplash() {

			}

			@Override
			public void onShowDisplay() {

			}

			@Override
			public void onCloseDisplay() {

			}

			@Override
			public void onShowVidget() {

			}

			@Override
			public void onCloseVidget() {

			}
		};
		Woobi.init(aiContext, app_id, eventListener);
	}


	/**
	 * Pauses the same three SDKs that onResume resumes.
	 */
	@Override
	public void onPause() {
		super.onPause();
		vunglePub.onPause();
		mMediationAgent.onPause(getActivity());
		WMManager.onPause();

	}
	/**
	 * A NativeX session is created and the reward listener is set again on every resume, so
	 * NativeX rewards reach onRedeem while the fragment is in the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		 
		MonetizationManager.createSession(getActivity(),
				getResources().getString(R.string.api_nativex_app_id), this);
		MonetizationManager.setRewardListener(this);
		vunglePub.onResume();
		mMediationAgent.onResume(getActivity());
		WMManager.onResume(getActivity());
	}

	/**
	 * NativeX ad events are received but not used.
	 */
	@Override
	public void onEvent(AdEvent adEvent, AdInfo adInfo, String message) {
	 }

	/**
	 * Static so that code without an instance can refresh the balance. It reads the stored points,
	 * for example 120 becomes "120Coins", and does nothing when the context is null or the view
	 * has been cleared.
	 */
	public static void onUpdateView(Context aiContext) {

		if (aiContext != null) {
			if (creditWallet != null)
				creditWallet.setText(PreferenceConnector.readInteger(aiContext, "walletpoin", 0) + "Coins");
		}
	 }

	/**
	 * Each check-in method sends the "userid" preference, not the wallet id used by upDatePoints,
	 * as user_id. It sets type before posting so the reply takes the right branch; here 1, for
	 * Appnext.
	 */
	public void AppnextCheckin() {
		String keys[] = { "user_id" };
		String value[] = { PreferenceConnector.readString(aiContext, "userid", "") };

		HashMap<String, String> hash = new HashMap<String, String>();
		for (int i = 0; i < keys.length; i++) {

			System.out.println(keys[i] + "......." + value[i]);
			hash.put(keys[i], value[i]);
		}

		type = 1;

		callContestCheckin(GlobalVariables.APPNEXT_CHECKIN, hash);
	}

	/**
	 * Check-in for StartApp; sets type 2, whose reply only shows the server message.
	 */
	public void startAppCheckin() {
		String keys[] = { "user_id" };
		String value[] = { PreferenceConnector.readString(aiContext, "userid", "") };

		HashMap<String, String> hash = new HashMap<String, String>();
		for (int i = 0; i < keys.length; i++) {

			System.out.println(keys[i] + "......." + value[i]);
			hash.put(keys[i], value[i]);
		}

		type = 2;

		callContestCheckin(GlobalVariables.STARTAPP_CHECKIN, hash);
	}

	/**
	 * Check-in for the AdscendMedia rewarded video; sets type 3, whose reply opens the video
	 * activity.
	 */
	public void videoCheckin() {
		String keys[] = { "user_id" };
		String value[] = { PreferenceConnector.readString(aiContext, "userid", "") };

		HashMap<String, String> hash = new HashMap<String, String>();
		for (int i = 0; i < keys.length; i++) {

			System.out.println(keys[i] + "......." + value[i]);
			hash.put(keys[i], value[i]);
		}

		type = 3;

		callContestCheckin(GlobalVariables.VIDEO_CHECKIN, hash);
	}

	/**
	 * Sets type 4, whose reply plays a Vungle ad; the Vungle tile is the caller.
	 */
	public void unityCheckin() {
		String keys[] = { "user_id" };
		String value[] = { PreferenceConnector.readString(aiContext, "userid", "") };

		HashMap<String, String> hash = new HashMap<String, String>();
		for (int i = 0; i < keys.length; i++) {

			System.out.println(keys[i] + "......." + value[i]);
			hash.put(keys[i], value[i]);
		}

		type = 4;

		callContestCheckin(GlobalVariables.UNITY_CHECKIN, hash);
	}
	/**
	 * Check-in for AdColony; sets type 6, whose reply requests an AdColony interstitial.
	 */
	public void adcolonyCheckin() {
		String keys[] = { "user_id" };
		String value[] = { PreferenceConnector.readString(aiContext, "userid", "") };

		HashMap<String, String> hash = new HashMap<String, String>();
		for (int i = 0; i < keys.length; i++) {

			System.out.println(keys[i] + "......." + value[i]);
			hash.put(keys[i], value[i]);
		}

		type = 6;

		callContestCheckin(GlobalVariables.ADCOLONY_CHECKIN, hash);
	}
	/**
	 * Check-in for AppLovin; sets type 7. The AppLovin tile calls it only after the ad reports it
	 * is ready.
	 */
	public void applovinCheckin() {
		String keys[] = { "user_id" };
		String value[] = { PreferenceConnector.readString(aiContext, "userid", "") };

		HashMap<String, String> hash = new HashMap<String, String>();
		for (int i = 0; i < keys.length; i++) {

			System.out.println(keys[i] + "......." + value[i]);
			hash.put(keys[i], value[i]);
		}

		type = 7;

		callContestCheckin(GlobalVariables.APPLOVIN_CHECKIN, hash);
	}

	/**
	 * Check-ins use the WebService variant, unlike the point posts, and their replies also arrive
	 * in onWebServiceActionComplete.
	 */
	private void callContestCheckin(String postUrl, HashMap<String, String> hash) {
		WebService webService = new WebService(aiContext, "", postUrl, hash, this, 1);
		webService.execute();
	}

	/**
	 * Only a completed rewarded video from branch 3 gives feedback, and only as a toast; no points
	 * are posted from here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == PLAY_REWARDED_VIDEO) {
			if (resultCode == Activity.RESULT_OK) {
				GlobalData.showToast("Video Completed", aiContext);
			}
		}
	}

	/**
	 * A detail dialog is built for every click, but only the branches that call builder.show
	 * display it. The sayso, AdscendMedia video, invite and rate tiles leave it unused.
	 */
	@Override
	public void onClick(View v) {
		final Dialog builder = new Dialog(aiContext);
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(R.layout.offerdetail);
		TextView title = (TextView) builder.findViewById(R.id.title);

		TextView desc = (TextView) builder.findViewById(R.id.description);


		TextView proceedButton = (TextView) builder.findViewById(R.id.proceed);
		// Read once per click; the Wannads branches put this value into their urls.
		final String user_id = PreferenceConnector.readString(aiContext, "walletid", "");


		switch (v.getId()) {
			case R.id.layout_daily:
				title.setText("Daily Bonus");
				String daily_details="Daily Complete Any One Offer from offerwalls and Get";
				// The bonus amount is the stored "dailyrewardpoints" text, placed into the
				// description as it is.
				String daily_bonus=" "+PreferenceConnector.readString(aiContext,"dailyrewardpoints","")+" Coins.";
				desc.setText(daily_details+daily_bonus);
				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						switchFragment(new DailyRewardFragment(), FragmentTAG.FragDailyReward);
						builder.dismiss();
					}
				});
				builder.show();
				break;
			case R.id.layout_big:

				title.setText("PremiumOffers");
				desc.setText(R.string.details_app_install_offers1);
				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						String user = PreferenceConnector.readString(aiContext, "walletid", "");
						BigWalletSdk.ShowOfferWall(getActivity(), "Coins", user);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"BigWallet");
						builder.dismiss();
					}
				});

				builder.show();

				break;
			case R.id.layout_sayso:
				saysoPubDialog();
				break;
			// The AdscendMedia video tile goes straight to the check-in without a dialog; the
			// video starts in branch 3 once the server says "YES".
			case R.id.layout_amv:
				videoCheckin();
				break;
			case R.id.layout_invite:

				switchFragment(new InviteFriendsFragment(), FragmentTAG.FragInviteFriends);

				break;
			case R.id.layout_ss:


				title.setText("SupeSonic");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						//check the availability of the offerwall
						if (mMediationAgent.isOfferwallAvailable()) {
							//show the offerwall
							mMediationAgent.showOfferwall();
							MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"SuperSonic");
						}
						else{
							GlobalData.showToast("Not Ready", aiContext);
						}
						builder.dismiss();
					}
				});

				builder.show();
				break;
			// The Vungle tile calls unityCheckin, because type 4 is the branch that plays the
			// Vungle ad.
			case R.id.layout_vungle:

				title.setText("Vungle");
				desc.setText(R.string.details_video_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						 unityCheckin();
						builder.dismiss();
					}
				});

				builder.show();
				break;

			case R.id.layout_applovin:

				title.setText("Applovin");
				desc.setText(R.string.details_video_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {


				// Checks that the ad is ready first, so a check-in is only sent when the dialog
				// can actually be shown in branch 7.
				if(adDialog.isAdReadyToDisplay())
				{
					 applovinCheckin();
				}
				else {
					Toast.makeText(getActivity(),"Ad not ready",Toast.LENGTH_SHORT).show();
				}

						builder.dismiss();
					}
				});

				builder.show();
				break;

			case R.id.layout_adcolony:

				title.setText("AdColony");
				desc.setText(R.string.details_video_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						adcolonyCheckin();
						builder.dismiss();
					}
				});

				builder.show();
				break;

			// NativeX goes through OnButtonMultiofferClick, which shows an ad only after a
			// successful session.
			case R.id.layout_nativex:
				title.setText("NativeX");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						OnButtonMultiofferClick();
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"nativeX");
						builder.dismiss();
					}
				});

				builder.show();
				break;

			case R.id.layout_adx:

				title.setText("EVLARA");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						OffersManager.getInstance(aiContext).showOffersWall();
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"EVLARA");
						builder.dismiss();
					}
				});

				builder.show();
				break;

			case R.id.layout_sr:

				title.setText("SupeRewards");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// When no wallet id is stored, the literal default given here is sent as
						// the SuperRewards user id.
						final String userId = PreferenceConnector.readString(aiContext, "walletid", "TapJoy");
						final String appHash = getResources().getString(R.string.api_super_rewards_hash);
						SuperRewards sr = new SuperRewards(getResources(), getResources().getString(R.string.api_super_rewards_app_package_name));
						sr.showOffers(getActivity(), appHash, userId);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"SR");
						builder.dismiss();
					}
				});

				builder.show();
				break;

			case R.id.layout_whitemobi:

				title.setText("WhiteMobi");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						final String userId = PreferenceConnector.readString(aiContext, "walletid","TapJoy");
						final String application_key =getResources().getString(R.string.whitemobi_apikey);
						WMManager.showOfferWall(application_key, userId);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"WhiteMobi");
						builder.dismiss();
					}
				});

				builder.show();
				break;

			case R.id.layout_am:

				title.setText("AdscendMedia");
				desc.setText(R.string.details_app_install_offers);

				// The AdscendMedia offer wall opens as its own activity, with the wallet id as the
				// sub id.
				proceedButton.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View arg0) {

						String publisherId = getResources().getString(R.string.api_ascendmedia_publisher_id);
						String adwallId = getResources().getString(R.string.api_ascendmedia_adwall_id);
						String subId1 = PreferenceConnector.readString(aiContext, "walletid", "");
						Intent intent = OffersActivity.getIntentForOfferWall(getActivity(), publisherId, adwallId, subId1);
						startActivity(intent);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"AdscendMedia");
						builder.dismiss();
					}
				});

				builder.show();

				break;
			case R.id.layout_ams:

				title.setText("Market Research Surveys");
				desc.setText(R.string.details_adm_survey);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						String publisherId = getResources().getString(R.string.api_ascendmedia_publisher_id);
						String profileId = getResources().getString(R.string.api_ascendmedia_survey_id);
						String subId = PreferenceConnector.readString(aiContext, "walletid", "");
						Intent intent2 = MarketResearchActivity.getIntentForMarketResearch(getActivity(), publisherId, profileId, subId);
						startActivity(intent2);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"AdscendMedia Surveys");
						builder.dismiss();
					}
				});

				builder.show();

				break;
			case R.id.layout_wannasurvey:

				title.setText("Market Surveys");
				desc.setText(R.string.details_adm_survey);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Opens the Wannads survey wall in a browser, with the wallet id read at
						// click time as userId.
						Intent intentWan = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wall.wannads.com/wall/surveys?apiKey=YOUR_WANNADS_API_KEY&userId=" + user_id ));
						aiContext.startActivity(intentWan);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"WannaSurvey-"+user_id);
						builder.dismiss();
					}
				});
				builder.show();

				break;
			case R.id.layout_adgate:

				title.setText("AdGateMedia");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Bundle bundle = new Bundle();
						// AdGate and CPALead both load inside CPLeadCreditScreen from a "url"
						// argument, and switchFragment shows it under the FragEARNCREDIT tag.
						bundle.putString("url", "http://wall.adgaterewards.com/YOUR_ADGATE_WALL_ID/" + PreferenceConnector.readString(aiContext, "walletid", ""));
						Fragment fragment = new CPLeadCreditScreen();
						fragment.setArguments(bundle);

						switchFragment(fragment, FragmentTAG.FragEARNCREDIT);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"AdGateRewards");
						builder.dismiss();
					}
				});

				builder.show();

				break;
			case R.id.layout_wannads:

				title.setText("WannaAds");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wall.wannads.com/wall?apiKey=YOUR_WANNADS_API_KEY&userId=" + user_id)) ;
						aiContext.startActivity(intent);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"WannaAds-"+user_id);
						builder.dismiss();
					}
				});

				builder.show();

				break;
			case R.id.layout_ps:

				title.setText("Personaly");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Sets the current wallet id again before showing offers, since init ran
						// with the id read when the view was set up.
						PersonaSdk.getInstance().setUserId(PreferenceConnector.readString(aiContext, "walletid", ""));
						PersonaSdk.showOffers();
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"Personaly");
						builder.dismiss();
					}
				});

				builder.show();

				break;
			case R.id.layout_appnext2:

				interstitial.showAd();

				break;

			case R.id.layout_cpa:

				title.setText("CPALead");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Bundle bundle = new Bundle();
						CPLeadCreditScreen fragment = new CPLeadCreditScreen();
						// Builds the CPALead url from the publisher and gateway ids in resources,
						// with the wallet id as subid.
						bundle.putString("url", "https://cpalead.com/mobile/locker/?" + "pub=" + getResources().getString(R.string.api_cpalead_publisher_id) + "&gateid="
								+ getResources().getString(R.string.api_cpalead_gateway_id) + "&subid=" + PreferenceConnector.readString(aiContext, "walletid", ""));
						fragment.setArguments(bundle);
						switchFragment(fragment, FragmentTAG.FragEARNCREDIT);
						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"CPALead");
						builder.dismiss();
					}
				});
				builder.show();
				break;

			case R.id.layout_woobi:

				title.setText("Woobi");
				desc.setText(R.string.details_app_install_offers);

				proceedButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// When no wallet id is stored, the literal default given here is used as
						// the Woobi client id.
						String clientId =PreferenceConnector.readString(aiContext, "walletid", "Woobi");
						String appId = getResources().getString(R.string.woobi_app_id);

						Woobi.showWoobiBoard(getActivity(),appId, clientId);

						MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"Woobi");
						builder.dismiss();
					}
				});

				builder.show();
				break;

			case R.id.layout_rateapp:
				// Rate App builds its own dialog with a custom button label; the generic dialog
				// from the top of onClick is never shown for this tile.
				final Dialog builder_rateapp = new Dialog(aiContext);
				builder_rateapp.requestWindowFeature(Window.FEATURE_NO_TITLE);
				builder_rateapp.setContentView(R.layout.offerdetail);
				TextView title_rateApp = (TextView) builder_rateapp.findViewById(R.id.title);

				TextView desc_rateApp = (TextView) builder_rateapp.findViewById(R.id.description);
				TextView proceedButton_rateApp = (TextView) builder_rateapp.findViewById(R.id.proceed);
				title_rateApp.setText("Rate This App");
				desc_rateApp.setText(R.string.details_rateapp);
				proceedButton_rateApp.setText("RATE NOW");

				proceedButton_rateApp.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Opens the store listing for this app's own package through the market
						// scheme.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + aiContext.getPackageName())));
						builder_rateapp.dismiss();
					}
				});

				builder_rateapp.show();

				break;

			default:
				break;
		}
	}

	/**
	 * Shows the interstitial as soon as the request is filled; when it is not filled, nothing
	 * happens and the user gets no message.
	 */
	private void showAdcolony() {
		AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
			@Override public void onRequestFilled( AdColonyInterstitial ad ) {
				ad.show();
			}
		};
		AdColony.requestInterstitial(mAdColonyZoneId, listener);

	}
	/**
	 * Offers a single survey button, which opens WebActivity with a title extra and the survey
	 * url, with the wallet id as rid, as its data.
	 */
	public void saysoPubDialog(){
		final Dialog builder_survey = new Dialog(aiContext);
		builder_survey.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder_survey.setContentView(R.layout.saysopub_suvey);
		TextView btnOne = (TextView) builder_survey.findViewById(R.id.survey1);
		final String user_id = PreferenceConnector.readString(aiContext, "walletid", "");
		btnOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(),WebActivity.class);
				intent.putExtra("title","SaysoPub");
				intent.setData(Uri.parse("http://survey.saysoforgood.com/trop/survey/YOUR_SURVEY_ID/YOUR_CAMPAIGN_ID?rid=" + user_id));
				aiContext.startActivity(intent);
				MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(),CATEGORY_OFFERWALL,"Survey1-"+user_id);
				builder_survey.dismiss();
			}
		});

		builder_survey.show();

	 }
	/**
	 * Compares the installed version code with the stored "app_version" string read as a float:
	 * code 12 against "13" gives 12 < 13.0, so the update dialog opens. Only NameNotFoundException
	 * is caught here, so a stored value that is not a number throws out of this method.
	 */
	public void checkUpdate() {
		PackageManager packageManager = aiContext.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(aiContext.getPackageName(), 0);
			int currentVersionCode = packageInfo.versionCode;
			// Offer an update when the server reports a newer version
			if (currentVersionCode < Float.parseFloat(PreferenceConnector.readString(aiContext, "app_version", "1")))
				updateDialog();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reuses the offer-detail layout with an update label; proceeding opens the store listing for
	 * this package.
	 */
	public void updateDialog() {
		final Dialog builder = new Dialog(aiContext);
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(R.layout.offerdetail);
		TextView title_rateApp = (TextView) builder.findViewById(R.id.title);

		TextView desc_rateApp = (TextView) builder.findViewById(R.id.description);
		TextView proceedButton_rateApp = (TextView) builder.findViewById(R.id.proceed);
		title_rateApp.setText("Update App");
		desc_rateApp.setText(R.string.details_update);
		proceedButton_rateApp.setText("UPDATE NOW");

		proceedButton_rateApp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				aiContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + aiContext.getPackageName())));
				builder.dismiss();
			}
		});

		builder.show();

	 }

	@Override
	public void adDisplayed(AppLovinAd appLovinAd) {

	}
   
	/**
	 * Credits the fixed VIDEO_POINTS under the tag "Applovin" each time the dialog is hidden,
	 * without checking how long the ad was watched.
	 */
	@Override
	public void adHidden(AppLovinAd appLovinAd) {
		upDatePoints(GlobalVariables.VIDEO_POINTS,"Applovin");
	}

	/**
	 * Any AdColony reward credits the fixed VIDEO_POINTS under the tag "ADColony"; nothing is read
	 * from the reward object.
	 */
	@Override
	public void onReward(AdColonyReward adColonyReward) {
		upDatePoints(GlobalVariables.VIDEO_POINTS,"ADColony");
	}

	/**
	 * Adds a full-width, 100-unit-high native ad to the first container and makes the container
	 * visible once an ad loads. A failed load only prints the error code.
	 */
	private void showAdmobNativeAd() {
		adView1 = new NativeExpressAdView(getContext());
		adView1.setAdSize(new AdSize(AdSize.FULL_WIDTH, 100));
		adView1.setAdUnitId(GlobalVariables.NATIVE_AD);
		nativeLayout.addView(adView1);

		AdRequest request = new AdRequest.Builder()
				.build();

		adView1.loadAd(request);
		adView1.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				System.out.println(i);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (nativeLayout.getVisibility() == View.GONE) {
					nativeLayout.setVisibility(View.VISIBLE);
				}

			}
		});
	}

	/**
	 * Same as showAdmobNativeAd, but with the second ad unit and the second container.
	 */
	private void showAdmobNativeAd2() {
		adView2 = new NativeExpressAdView(getContext());
		adView2.setAdSize(new AdSize(AdSize.FULL_WIDTH, 100));
		adView2.setAdUnitId(GlobalVariables.NATIVE_AD2);
		nativeLayout2.addView(adView2);

		AdRequest adRequest2 = new AdRequest.Builder()
				.build();

		adView2.loadAd(adRequest2);
		adView2.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				System.out.println(i);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (nativeLayout2.getVisibility() == View.GONE) {
					nativeLayout2.setVisibility(View.VISIBLE);
				}

			}
		});
	}

	

	/**
	 * WhiteMobi passes the amount in directly, so it is posted unchanged under the tag
	 * "WhiteMobi".
	 */
	@Override
	public void onRewarded(int amount) {

	  upDatePoints(""+amount,"WhiteMobi");

	}

	/**
	 * Returns true when the package manager finds the package, and false on NameNotFoundException.
	 */
	public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
		try {
			packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
     }
}
