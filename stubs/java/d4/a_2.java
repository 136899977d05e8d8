// Stand-in for an unidentified Play services/Firebase parcel type (obfuscated, not served here): only the type TaskDispatcher's kind-11 constructor takes.
package d4;

public class a_2 {
}
