// Stand-in for the host app's ent protocol type: the message classes the ent core sends and receives.
package com.yymobile.core.ent.protos;

public interface IEntProtocol {
}
