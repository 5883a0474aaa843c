// Stand-in for Fabric API's packet sender: an empty type for the join event's parameter.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
