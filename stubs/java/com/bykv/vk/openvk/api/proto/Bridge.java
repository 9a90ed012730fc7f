// Stand-in for GroMore/Pangle's Bridge type (not served by a registry); the app calls no member
// of it, it only hands bridges to BridgeWrapper.covertToFunction.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
}
