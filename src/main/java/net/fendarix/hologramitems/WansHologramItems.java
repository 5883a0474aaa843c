/*
 * Fabric client entry point that passes all client setup to WansHologramItemsClient.init.
 */
package net.fendarix.hologramitems;

import net.fabricmc.api.ClientModInitializer;

public final class WansHologramItems implements ClientModInitializer {
	public static final String MOD_ID = "wans_hologram_items";

	@Override
	public void onInitializeClient() {
		WansHologramItemsClient.init();
	}
}
