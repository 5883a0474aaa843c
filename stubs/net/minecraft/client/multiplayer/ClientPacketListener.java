// Stand-in for the client's connection: an empty type for the join event's parameter.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
