#!/usr/bin/env bash
# Android resources for a Maven build (run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied every AAR dependency into target/aars/; each is unzipped into target/aar/<name>/):
#  1. puts each AAR's classes.jar (and libs/*.jar) onto the class path by unzipping it into target/classes;
#  2. links src/main/res + every AAR's res/ with Debian's aapt against the API 29 framework-res.apk into
#     target/resources.ap_ (manifest + resources.arsc + res/ + assets/) for Robolectric;
#  3. writes R.java (aapt --extra-packages) for the app, com.braviria.techiapplib and each AAR whose classes use their own R,
#     adds R.navigation, un-shades the parcelize compiler plugin, and compiles R into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
fi
T=${1:-target}; rm -rf $T/r $T/res; mkdir -p $T/classes $T/r $T/aar; cp -r src/main/res $T/res
# aapt v1 knows no res/navigation: link the graphs as res/xml and give R a navigation class with the same ids
navs=""; if [ -d $T/res/navigation ]; then
  mkdir -p $T/res/xml; mv $T/res/navigation/* $T/res/xml/; rmdir $T/res/navigation
  navs=$(cd src/main/res/navigation && ls *.xml | sed 's/\.xml$//'); grep -rl '@navigation/' $T/res | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
aapt1_syntax() {  # aapt2 syntax that aapt v1 rejects: <id name>, format= on android: attrs, forward @id/ references
  find "$1" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}
aapt1_syntax $T/res
res=(-S $T/res); pkgs=com.braviria.techiapplib
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)/
  if [ ! -d "$d" ]; then  # unzip, and turn aapt2-only values syntax into aapt v1's
    unzip -qo "$a" -d "$d"; [ -d "$d"res ] && aapt1_syntax "$d"res
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d"res ] && res+=(-S "$d"res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  # an R for each library whose own classes use it (AAR classes.jar ship without R; ids come from this link)
  [ -n "$p" ] && [ -f "$d"classes.jar ] && unzip -p "$d"classes.jar | grep -ca "${p//.//}/R\\\$" >/dev/null && pkgs="$pkgs:$p"
done
# a stand-in in stubs/java replaces the served class of the same name (firebase-iid's FirebaseInstanceId): javac writes it anew
(cd stubs/java && find . -name '*.java' | sed 's#^\./##; s#\.java$#.class#') | (cd $T/classes && xargs rm -f)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$FW" -J $T/r --extra-packages "$pkgs" -F $T/resources.ap_
if [ -n "$navs" ]; then
  cls="public static final class navigation {"; for n in $navs; do cls="$cls public static final int $n=$(awk -v n=$n '/class xml /{f=1} f && $0 ~ " "n"=" {sub(/.*=/,"");sub(/;.*/,"");print;exit}' $T/r/com/braviria/gurukul/R.java);"; done
  for f in $(find $T/r -name R.java); do sed -i "\$ s#^}#    $cls }\n}#" "$f"; done
fi
# kotlin-parcelize-compiler is built for the shaded kotlin-compiler-embeddable; kotlin-maven-plugin runs kotlin-compiler
[ -f $T/parcelize.jar ] || java -cp "$T/tools/*" tools/Unshade.java $T/tools/kotlin-parcelize-compiler-*.jar $T/parcelize.jar
javac -nowarn -d $T/classes $(find $T/r -name R.java)
