package com.ralsavia;

/**
 * The Class FragmentTAG contains all fragments that are used to set labels in
 * the whole application and check their insertion and removal operations
 * easily.
 */
public class FragmentTAG {

	/** The Constant FragEARNCREDIT. */
	public static final String FragEARNCREDIT = "FragEARNCREDIT";

	/** The Constant FragPlayEarn. */
	public static final String FragPlayEarn = "PlayFragment";

	/** The Constant FragDailyReward. */
	public static final String FragDailyReward = "DailyRewardFragment";

	/** The Constant FragInviteFriends. */
	public static final String FragInviteFriends = "InviteFriendsFragment";

	/** The Constant FragInputInvitationCode. */
	public static final String FragInputInvitationCode = "InputInvitationCodeFragment";

	/** The Constant FragInvitedFriends. */
	public static final String FragInvitedFriends = "FragInvitedFriends";

	/** The Constant FragRedeemOffers. */
	public static final String FragRedeemOffers = "FragRedeemOffers";

	/** The Constant FragCompletedOffers. */
	public static final String FragCompletedOffers = "FragCompletedOffers";

	/** The Constant FragSettings. */
	public static final String FragSettings = "FragSettings";

	/** The Constant FragEditProfile. */
	public static final String FragEditProfile = "FragEditProfile";

	/** The Constant FragViewUsage. */
	public static final String FragViewUsage = "FragViewUsage";

	/** The Constant FragMyRewardsOffer. */
	public static final String FragMyRewardsOffer = "FragMyRewardsOffer";

	/** The Constant FragFAQ. */
	public static final String FragFAQ = "FragFAQ";

	/** The Constant FragTermsOf. */
	public static final String FragTermsOf = "FragTermsOf";

	/** The Constant FragAssistance. */
	public static final String FragAssistance = "FragAssistance";
}
