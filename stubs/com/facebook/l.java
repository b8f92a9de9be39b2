// Stand-in for the Facebook SDK's share callback type, as the code names it: it has no methods.
package com.facebook;

public interface l {
}
