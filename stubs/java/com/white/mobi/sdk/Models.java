// Stand-in for the WhiteMobi SDK's Gson models of the offer reply.
package com.white.mobi.sdk;

import java.util.List;

public class Models {
	public static class OffersResult {
		public int mode;
		public List<Offer> data;
		public String currency;
		public String callback;
	}

	public static class Offer {
		public String url;
		public String title;
		public String description;
		public int price;
	}
}
