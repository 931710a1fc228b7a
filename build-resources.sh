#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes on the class path, and links
# the app's resources with theirs through Debian's aapt. aapt writes R.java for the app and for
# each library package, and target/resources.ap_, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S ../src/main/res)
packages=()
for scope in main test; do
  out=classes
  [ "$scope" = test ] && out=test-classes
  mkdir -p "$out"
  for aar in aar/"$scope"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$out" && jar xf "../$jar" && rm -rf META-INF)
    done
    [ "$scope" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
      # this aapt takes ids only as <item type="id" .../>
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$dir/res")
    fi
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  -A ../src/main/assets -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
